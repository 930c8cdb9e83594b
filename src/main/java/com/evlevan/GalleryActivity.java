/*
 * Loads a list of gallery images from a web service and shows them as a grid of thumbnails, each
 * of which opens ImageViewActivity when tapped. onCreate starts Asyncgallery, which shows a
 * loading dialog and fetches the JSON off the main thread. Back on the main thread it fills the
 * shared items list and sets a MyAdapter over it on the grid. MyAdapter fetches each cell's
 * picture through the activity's single Volley queue, which onDestroy stops. The photo name sent
 * in the intent is the same one ImageViewActivity appends to its base URL.
 */
package com.evlevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryActivity extends Activity 
{
	GridView gridView;
MyAdapter adapter;
	// Shared by every grid cell; made for the first one and stopped at destroy.
	RequestQueue requestQueue;
	Asyncgallery galleryTask;

/**
 * Filled by Asyncgallery and handed to MyAdapter as its list, so the adapter and the click handler
 * read the same instance.
 */
private ArrayList<POJO> items=new ArrayList<POJO>();
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The no-title request must come before setContentView, or requestWindowFeature throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_gallery);
		gridView = (GridView) findViewById(R.id.gridview);
		galleryTask = new Asyncgallery();
		galleryTask.execute();
	}

	@Override
	protected void onDestroy() {
		// A loading dialog goes with the screen; onPostExecute then finds it closed and skips.
		galleryTask.pDialog.dismiss();
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	public class Asyncgallery extends AsyncTask<String, String, Void>
	{
		private ProgressDialog pDialog;
		String response;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(GalleryActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}
		@Override
		protected Void doInBackground(String... args) {
			try {
				response = Webservice.FromUrl("http://app.example/web_service/gallery_image.php",0);
				Log.d("response",response);

			} catch (Exception e) {
				e.getMessage();
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void args) {
			if (pDialog.isShowing()) {
				pDialog.dismiss();
				try {
					// Clearing first means a later run replaces the grid's items rather than
					// appending to them.
					items.clear();

					JSONObject jsonobj = new JSONObject(response);
					if(jsonobj.getString("status").equals("success"))
					{
						// getString returns the results value as JSON text, which is parsed again
						// as an array of objects, each with an id and a photo name.
						String results=jsonobj.getString("results");
						JSONArray arr=new JSONArray(results);
						for (int i = 0; i < arr.length(); i++)
						{
							String id=arr.getJSONObject(i).getString("id");
							String photo=arr.getJSONObject(i).getString("photo");
							
							items.add(new POJO(id, photo));
						}
						adapter=new MyAdapter(GalleryActivity.this, items);
						gridView.setAdapter(adapter);

					}
				} catch (Exception e) {

					e.getMessage();
// Any parse failure, such as a missing response or an absent key, ends here with a toast. A status
// other than success skips both the grid and the toast.
Toast.makeText(getApplicationContext(), "No Gallery Image", Toast.LENGTH_LONG).show();
				}
			}
		}

	}


	public class MyAdapter extends ArrayAdapter<POJO> {

		Bitmap bitmap;
		Context ctx;
private final ArrayList<POJO> itemsArrayList;

	
		public MyAdapter(Context context,ArrayList<POJO> itemsArrayList) 
		{
			
			super(context, R.layout.feed_listitem,itemsArrayList);
			
			
			ctx = context;
			this.itemsArrayList = itemsArrayList;
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) 
		{
				

			LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each call inflates a new cell rather than reusing view, so every bind starts its own
			// image request.
			View rowView = inflater.inflate(R.layout.gridview_item, viewGroup, false);
			ImageView picture = (ImageView) rowView.findViewById(R.id.picture);
			final TextView textView = (TextView) rowView.findViewById(R.id.text);


			setImage(itemsArrayList.get(i).getImgName(), picture);
			rowView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{
					Intent in=new Intent(ctx,ImageViewActivity.class);
					// Reads the outer items list, the same instance this adapter holds, and sends
					// the bare photo name under the "Drawable" extra.
					in.putExtra("Drawable",items.get(i).getImgName());
					startActivity(in);

				}
			});



			return rowView;
		}


		private void setImage(String imgName, final ImageView picture) {
			// imgName must be non-null because equals is evaluated first; an empty name skips the
			// request and leaves the cell blank.
			if(!(imgName.equals("")) && imgName!=null)
			{
				String imageUrl="http://app.example/galleryimages/"+imgName;

				// One request queue serves every row shown; the first row makes it.
				if (requestQueue == null) {
					requestQueue = Volley.newRequestQueue(ctx);
				}

				// Thumbnail is scaled down to at most 400x400
				ImageRequest imageRequest = new ImageRequest(imageUrl, new Response.Listener<Bitmap>() {
					@Override
					public void onResponse(Bitmap bitmap) {
						// Volley delivers the response on the main thread, so the ImageView can be
						// set directly.
						picture.setImageBitmap(bitmap);
					}
				}, 400, 400, null, null);
				// With no error listener, a failed download leaves the picture empty.
				requestQueue.add(imageRequest);
			}
		}
	}
}
