/*
 * Test screen that turns button taps into advertiser SDK requests: an App Was Run request on a
 * background thread, an Action Taken request on the UI thread, and a purchase tracking call. Each
 * App Was Run or Action Taken tap builds a new AdvertiserSDK with this activity as the listener,
 * so results come back through onActionComplete. A session is opened in onResume and closed in
 * onPause, bracketing the time the screen is in the foreground.
 */
package com.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nativex.advertiser.AdvertiserListener;
import com.nativex.advertiser.AdvertiserSDK;
import com.nativex.common.Log;
import com.nativex.common.billingtracking.BillingCallback;
import com.nativex.monetization.manager.SessionManager;
import com.nativex.monetization.util.Utilities;
import com.prime31.InAppBilling.R;

/**
  * Test screen for sending App Was Run and Action Taken requests with the AppId/ActionId typed
  * into the EditTexts, and for sending a sample purchase tracking request.
  */
public class AdvertiserActionsActivity extends Activity implements AdvertiserListener {	
	
    /**
     * Views are looked up once in onCreate, and the click listeners read them when a tap happens.
     */
    private Button appWasRun;
	private Button actionTaken;
	private Button trackPurchase;
	private EditText appId;
	private EditText actionId;
	
	/**
	 * These fields are read on each purchase tap, but the values that get tracked come from the
	 * fixed template in onTrackPurchase.
	 */
	private EditText storeProductId;
	private EditText storeTransactionId;
	private EditText costPerItem;
	private EditText currencyLocale;
	private EditText quantity;
	private EditText productTitle;
	
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{ 
		super.onCreate(savedInstanceState); 
		// The layout must be set before any findViewById call, or the lookups below find no views.
		setContentView(R.layout.activity_main); 
		// initialize the UI buttons
		appWasRun = (Button) findViewById(com.facebook.android.R.color.com_facebook_picker_search_bar_text);
		actionTaken = (Button) findViewById(com.facebook.android.R.color.common_signin_btn_dark_text_focused);
		trackPurchase = (Button) findViewById(R.id.btnTracPurchase);
		// initialize the UI editText buttons
		appId = (EditText) findViewById(com.facebook.android.R.color.common_signin_btn_dark_text_default);
		actionId = (EditText) findViewById(com.facebook.android.R.color.common_signin_btn_light_text_default);
		
		// editText fields for purchase tracking
		storeProductId = (EditText) findViewById(com.facebook.android.R.color.common_signin_btn_light_text_focused);
		storeTransactionId = (EditText) findViewById(com.facebook.android.R.color.common_action_bar_splitter);
		costPerItem = (EditText) findViewById(com.prodigyPictures.lostgirl.R.color.com_facebook_usersettingsfragment_connected_text_color);
		currencyLocale = (EditText) findViewById(com.prodigyPictures.lostgirl.R.color.com_facebook_usersettingsfragment_not_connected_text_color);
		quantity = (EditText) findViewById(R.id.edtTracPurchaseQuentity);
		productTitle = (EditText) findViewById(R.id.edtTracPurchaseProductTitle);
		
		// assign listeners
		appWasRun.setOnClickListener(onAppWasRun);
		actionTaken.setOnClickListener(onActionTaken);
		trackPurchase.setOnClickListener(onTrackPurchase);
		
	} 

	@Override
	protected void onResume() {
		super.onResume();

	 	// Paired with endSession in onPause, so each resume opens a session and the matching pause
	 	// closes it.
	 	SessionManager.createSession();
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		SessionManager.endSession();
	}	

	private View.OnClickListener onTrackPurchase = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				String productId = storeProductId.getText().toString();
				String transactionId = storeTransactionId.getText().toString();
				// The UTC time string is wrapped as /Date(...)/ before it is sent.
				String transactionTime =  "/Date(" + Utilities.getDateTimeUtcAsString() + ")/";
				// Text that can't be parsed falls back to 0 through stringToFloat instead of
				// throwing, so an empty field gives 0.0f.
				float costPerItem = stringToFloat(AdvertiserActionsActivity.this.costPerItem.getText().toString());
				String locale = currencyLocale.getText().toString();
				int quantity = stringToInteger(AdvertiserActionsActivity.this.quantity.getText().toString());
				String productTitle = AdvertiserActionsActivity.this.productTitle.getText().toString();
				
				// template for purchase testing.
				productId = "ls";
				transactionId="123";
				transactionTime="/Date(" + Utilities.getDateTimeUtcAsString() + ")/";
				costPerItem= 1.2f;
				locale="BGN";
				quantity=5;
				productTitle="Long Sword";
				
				// Any exception from reading or tracking is caught below and logged, so the tap
				// does not crash the activity.
				BillingCallback.trackPurchase(productId, transactionId, transactionTime, costPerItem, locale, quantity, productTitle);
				
				
			} catch(Exception e) {
				Log.e("AdvertiserActionsActivity: Unexpected exception caught in onTrackPurchase listener.", e);
			}
		}
	};

	private View.OnClickListener onAppWasRun = new View.OnClickListener() 
	{
		// Each click replaces this reference with a new thread, and earlier threads keep running
		// on their own, so rapid taps send several requests.
		Thread thread;
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				try {
					// EditText for AppId
					if(appId != null) {
						// Empty or non-numeric text throws NumberFormatException, which is caught
						// and logged, and then no request is sent.
						int appIdChosen = Integer.parseInt(appId.getText().toString());
						(new AdvertiserSDK(AdvertiserActionsActivity.this, true, AdvertiserActionsActivity.this)).appWasRun(appIdChosen);
						Log.d("AdvertiserActionsActivity: Running AppWasRun request with AppId " + appIdChosen);
					} else {
						Log.d("AdvertiserActionsActivity: Cannot find AppId editbox");
					}
				} catch(Exception e) {
					Log.e("AdvertiserActionsActivity: Unexpected exception caught in onAppWasRun listener.", e);
				} 
			}
		};
		
		@Override
		public void onClick(View v) {
			thread = new Thread(runnable);
			thread.start();
		}
	};	

	private View.OnClickListener onActionTaken = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) {
			try {
				// EditText for ActionId
				if(actionId != null) {
					// The parsing rule is the same as for App Was Run, but this request is made
					// directly on the UI thread.
					int actionIdChosen = Integer.parseInt(actionId.getText().toString());
					(new AdvertiserSDK(AdvertiserActionsActivity.this, true, AdvertiserActionsActivity.this)).actionTaken(actionIdChosen);
					Log.d("AdvertiserActionsActivity: Running ActionTaken request with ActionId " + actionIdChosen);
				} else {
					Log.d("AdvertiserActionsActivity: Cannot find ActionTaken editbox");
				}
			} catch(Exception e) {
				Log.e("AdvertiserActionsActivity: Unexpected exception caught in onActionTaken listener.", e);
			}
		}
	};

	@Override
	public void onActionComplete(Boolean status) {
		// Logs one line per finished request: a status of true reads as successful and false as
		// failed.
		Log.i("W3iAdvertiser: Action " + (status ? "successful." : "failed."));
	}

	
    private Float stringToFloat(String str)
	{
		// Returns 0 when parsing fails. For example, "2.5" gives 2.5, while "abc" or null throws
		// inside the try, is logged, and gives 0.0.
		Float fvalue = 0f;
		
		try
		{
			fvalue = Float.parseFloat(str);	
		}
		catch(Exception ex)
		{
			Log.e("AdvertiserActionsActivity: Caught unexpected exception in stringToFloat()", ex);
		}
		
		return fvalue;
	}
    
    private Integer stringToInteger(String str)
	{
		// Returns 0 when parsing fails. For example, "7" gives 7, while "7.5" gives 0 because
		// parseInt rejects decimals.
		Integer integer = 0;
		
		try
		{
			integer = Integer.parseInt(str);	
		}
		catch(Exception ex)
		{
			Log.e("AdvertiserActionsActivity: Caught unexpected exception in stringToInteger()", ex);
		}
		
		return integer;
	}
	 	
}
