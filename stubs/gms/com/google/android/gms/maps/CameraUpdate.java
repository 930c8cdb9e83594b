// Stand-in for Google Play services' maps (not served by any registry here): one camera move,
// made by CameraUpdateFactory and applied by GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	/** The new target, or null to keep the current one. */
	final LatLng target;
	/** The new zoom, or NaN to keep the current one. */
	final float zoom;
	/** Added to the zoom after the above. */
	final float zoomBy;

	CameraUpdate(LatLng target, float zoom, float zoomBy) {
		this.target = target;
		this.zoom = zoom;
		this.zoomBy = zoomBy;
	}
}
