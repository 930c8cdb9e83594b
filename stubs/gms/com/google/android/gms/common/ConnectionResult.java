// Stand-in for Google Play services (not served by any registry here): only what InfoActivity uses.
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
