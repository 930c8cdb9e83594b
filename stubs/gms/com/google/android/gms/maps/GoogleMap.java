// Stand-in for Google Play services' maps (not served by any registry here). It draws no map: it
// keeps its markers and the camera's target and zoom, applies camera moves at once (animations
// included), and shows them as one line of text in SupportMapFragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	public interface CancelableCallback {
	}

	private final TextView view;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private LatLng target = new LatLng(0, 0);
	private float zoom = 2;

	GoogleMap(TextView view) {
		this.view = view;
		show();
	}

	public void clear() {
		markers.clear();
		show();
	}

	public void addMarker(MarkerOptions marker) {
		markers.add(marker);
		show();
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (!Float.isNaN(update.zoom)) {
			zoom = update.zoom;
		}
		zoom += update.zoomBy;
		show();
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		moveCamera(update);
	}

	private void show() {
		view.setText("markers " + markers + ", camera " + target + " zoom " + zoom);
	}
}
