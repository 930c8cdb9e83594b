// Stand-in for Google Play services (not served by any registry here): the stand-in is always
// available, so InfoActivity goes on to its map.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/** A plain dialog naming the error code. */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle("Google Play services error " + errorCode);
		return dialog;
	}
}
