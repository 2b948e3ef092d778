package com.baidu.mapapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the map SDK's map view, which can't be had here. It renders no map: each marker is
 * kept as a line of text showing its title, with its position as the line's tag.
 */
public class MapView extends LinearLayout {

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void addMarker(double lat, double lng, String title) {
		TextView marker = new TextView(getContext());
		marker.setText(title);
		marker.setTag(new double[] { lat, lng });
		addView(marker);
	}
}
