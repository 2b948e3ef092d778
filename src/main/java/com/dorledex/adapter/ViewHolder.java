/*
 * Caches one metro-line row's views for reuse by MotroLineAdapter.
 */
package com.dorledex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView lineNameImageView;
	TextView lineNameTextView;
	TextView lineStationTextView;
}
