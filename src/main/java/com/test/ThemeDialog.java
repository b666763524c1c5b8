/*
 * Dialog showing a grid of two theme previews; tapping one sets the matching SDK theme through
 * MonetizationManager.setTheme and closes the dialog. ThemesAdapter holds the drawable ids, and
 * the click handler reads the tapped id back through the adapter to pick the theme.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.android.R;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.manager.DensityManager;
import com.nativex.monetization.theme.DarkTheme;
import com.nativex.monetization.theme.OriginalTheme;

import java.util.ArrayList;
import java.util.List;

public class ThemeDialog extends Dialog{

	public ThemeDialog(Context context, int theme) {
		super(context, theme);
		// Both constructors call init, so the layout and the grid are ready whichever constructor
		// is used.
		init();
	}

	public ThemeDialog(Context context) {
		super(context);
		init();
	}

	private void init()
	{
		setContentView(R.layout.com_facebook_picker_checkbox);
		setTitle("Select SDK Theme");
		GridView grid= (GridView) findViewById(R.id.grv_themes);
		grid.setAdapter(new ThemesAdapter());
		
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition goes to the adapter's getItem, which returns the boxed
				// drawable id.
				Integer value = (Integer) parent.getItemAtPosition(position);
	
				// The Integer is unboxed for the switch: the close drawable selects DarkTheme and
				// the blue button drawable selects OriginalTheme.
				switch(value)
				{
					case R.drawable.close:
						MonetizationManager.setTheme(new DarkTheme());
						break;
					case com.prodigyPictures.lostgirl.R.drawable.com_facebook_button_blue:
						MonetizationManager.setTheme(new OriginalTheme());
						break;
					// Any other id returns without dismissing, so the dialog stays open.
					default:
						return;
				}
				
				dismiss();
			}
		});
		
	}


	private class ThemesAdapter extends BaseAdapter
	{

		/**
		 * List order fixes grid position: position 0 is the OriginalTheme preview and position 1
		 * is the DarkTheme preview.
		 */
		private List<Integer> drawables ;
		
		public ThemesAdapter()
		{
			this.drawables = new ArrayList<Integer>();
			this.drawables.add(com.prodigyPictures.lostgirl.R.drawable.com_facebook_button_blue);
			this.drawables.add(R.drawable.close);	
		}
		
		
		@Override
		public int getCount() {
			return drawables.size();
		}

		@Override
		public Object getItem(int position) {
			return drawables.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the item id because the items carry no ids of their own.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
	
			int resourceID = drawables.get(position); 
			
			
			ImageView item=null;
			
			// A recycled view is reused only if it is an ImageView; otherwise a new one is made at
			// 120 by 200 dp, converted to pixels by DensityManager.getDIP.
			if (convertView!=null && convertView instanceof ImageView)
			{
				item = (ImageView) convertView;
			}
			else
			{
				item = new ImageView(getContext());
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(DensityManager.getDIP(getContext(),120f), DensityManager.getDIP(getContext(),200f));
				item.setLayoutParams(params);
			}
			
			item.setImageResource(resourceID);
			
			item.setTag(resourceID);
			
			return item;
		}
		
	}
}
