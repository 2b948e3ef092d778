/*
 * Caches the views of one station row so getView can refill recycled rows.
 */
package com.dorledex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StationViewHolder {
	ImageView stateImageView;  // 站点状态
	TextView stationNameTextView;
	TextView juliTextView;
	TextView startTimeTextView;
	TextView endTimeTextView;
}
