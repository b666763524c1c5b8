/*
 * Simpler test screen in which three buttons share one AdvertiserSDK created in onCreate. One
 * button reports App Was Run for a fixed app id, one reports Action Taken, and one opens a
 * CTADialog. The dialog reference is kept so onDestroy can dismiss it.
 */
package com.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nativex.advertiser.AdvertiserSDK;
import com.nativex.common.Log;
import com.nativex.monetization.dialogs.custom.CTADialog;
import com.prodigyPictures.lostgirl.R;

public class AdvertiserTestActivity extends Activity {


	AdvertiserSDK advertiser=null;
	Button appWasRun=null;
	Button actionTaken=null;
	Button showDialog=null;
	
	/**
	 * The fixed AppId sent by every App Was Run tap.
	 */
	int appId=5010;
	/**
	 * Never assigned here, so each Action Taken tap sends the int default of 0.
	 */
	int actionId;
	
	CTADialog dialog;
	
	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Created before the listeners are attached, so every click handler finds it set.
		advertiser = new AdvertiserSDK(this);
		
		setContentView(R.layout.com_facebook_login_activity_layout);
		// Turns on SDK logging before any button can be tapped.
		Log.enableLogging(true);
		appWasRun = (Button)findViewById(R.id.btn1);
		actionTaken = (Button)findViewById(R.id.button6);
		showDialog = (Button)findViewById(R.id.button1);


		
		appWasRun.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("AppWasRun button clicked");

				advertiser.appWasRun(appId);
			}
		});
		

		
		actionTaken.setOnClickListener(new View.OnClickListener() {
			                                         
			@Override
			public void onClick(View v) {
				advertiser.actionTaken(actionId);				
			}
		});
		
		
		showDialog.setOnClickListener(new View.OnClickListener() {
            
			@Override
			public void onClick(View v) {	

				// Each tap replaces the stored dialog with a new one, and only the most recent one
				// is dismissed in onDestroy.
				dialog = new CTADialog(AdvertiserTestActivity.this);
				dialog.setTitle("Custom Alert Dialog");
				dialog.show();
			}
		});



		
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Dismiss the dialog so it does not leak this Activity's window.
		if (dialog!=null)
		{
			dialog.dismiss();	
		}
	
	}
}
