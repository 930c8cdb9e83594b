// Stand-in for Google Play services (not served by any registry here): available unless a test
// sets availability, so InfoActivity goes on to its map.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

	/** What isGooglePlayServicesAvailable answers; only tests change it. */
	public static int availability = ConnectionResult.SUCCESS;

	public static int isGooglePlayServicesAvailable(Context context) {
		return availability;
	}

	/**
	 * A plain dialog naming the error code for codes 1 to 3 (services missing, out of date or
	 * disabled, which the user can fix); null for any other code, which no dialog resolves.
	 */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		if (errorCode < 1 || errorCode > 3) {
			return null;
		}
		Dialog dialog = new Dialog(activity);
		dialog.setTitle("Google Play services error " + errorCode);
		return dialog;
	}
}
