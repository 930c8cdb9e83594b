/*
 * Turns a list of POJO items into list rows that show each item's news text. Tapping a row opens
 * FeedDetails with that text under the "feed" extra.
 */
package com.evlevan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class FeedAdapter extends ArrayAdapter<POJO> {
	private final Context context;
	private final ArrayList<POJO> itemsArrayList;

	public FeedAdapter(Context context, ArrayList<POJO> itemsArrayList) {

		super(context, R.layout.feed_listitem, itemsArrayList);

		this.context = context;
		this.itemsArrayList = itemsArrayList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on each call. attachToRoot is false because the ListView adds the
		// returned view itself.
		View rowView = inflater.inflate(R.layout.feed_listitem, parent, false);
	
TextView feed = (TextView) rowView.findViewById(R.id.txt_feed);
		feed.setText(itemsArrayList.get(position).getNews());
		
		rowView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				Intent in=new Intent(FeedAdapter.this.context,FeedDetails.class);
				// The click reads the list again at tap time, using the row's final position.
				in.putExtra("feed",itemsArrayList.get(position).getNews());
				context.startActivity(in);
			}
		});
		
		return rowView;
		
		
	}
}
