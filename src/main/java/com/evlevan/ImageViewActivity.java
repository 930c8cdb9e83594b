/*
 * Shows one gallery image full screen. The image name from the "Drawable" extra is appended to the
 * gallery base URL, and LoadImage downloads and decodes it off the main thread behind a progress
 * dialog. It then shows the image, or a toast if none came back.
 */
package com.evlevan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

public class ImageViewActivity extends Activity 
{
	ImageView display;
	Bitmap bitmap;
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_display);

		display=(ImageView) findViewById(R.id.img_display);

		// A missing extra concatenates as the text null, so the request then targets a file of
		// that name.
		String imgName=getIntent().getStringExtra("Drawable");

		new LoadImage().execute("http://app.example/galleryimages/"+imgName);

	}

	@Override
	protected void onDestroy() {
		// The dialog goes with the screen; a later dismiss in onPostExecute then does nothing.
		pDialog.dismiss();
		super.onDestroy();
	}
	private class LoadImage extends AsyncTask<String, String, Bitmap>
	{

		protected void onPreExecute()
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(ImageViewActivity.this);
			pDialog.setMessage("Loading Image ....");
			pDialog.show();
		}

		protected Bitmap doInBackground(String... args)
		{
			try {
				InputStream in = (InputStream)new URL(args[0]).getContent();
				// decodeStream returns null for data it cannot decode, which onPostExecute turns
				// into the error toast.
				bitmap = BitmapFactory.decodeStream(in);
				in.close();

			} catch (Exception e) {
				// On failure the bitmap field keeps its earlier value, null on a first load, and
				// that value is returned.
				e.printStackTrace();
			}
			return bitmap;
		}

		protected void onPostExecute(Bitmap image) {

			if(image != null){
				display.setImageBitmap(image);
				pDialog.dismiss();

			}else{

				pDialog.dismiss();
				Toast.makeText(ImageViewActivity.this, "Image Does Not exist or Network Error", Toast.LENGTH_SHORT).show();

			}
		}
	}
}
