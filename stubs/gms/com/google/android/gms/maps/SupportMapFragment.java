// Stand-in for Google Play services' maps (not served by any registry here): a support-v4 Fragment
// whose view is one line of text describing its GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		map = new GoogleMap(view);
		return view;
	}

	/** The map, once the fragment's view exists; null before. */
	public GoogleMap getMap() {
		return map;
	}
}
