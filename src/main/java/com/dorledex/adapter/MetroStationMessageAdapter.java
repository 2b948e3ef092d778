/*
 * Feeds a list of station rows, each a map of string fields, into a list view. setItems swaps in
 * the data, getCount and getItem read it by position, and getView inflates or reuses a row and
 * fills it through a StationViewHolder stored in the row's tag.
 */
package com.dorledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorledex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MetroStationMessageAdapter extends BaseAdapter {
	Context context;
	List<Map<String,String>> listitem;
	private LayoutInflater inflater; // 得到一个LayoutInfalter对象用来导入布局

	public MetroStationMessageAdapter(Context context){
		this.context=context;
		this.listitem = new ArrayList<Map<String,String>>();
		this.inflater = LayoutInflater.from(context); // 由构造函数传入上下文对象
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy and does not refresh the view, so the
	 * caller must notify the adapter afterwards; a null list makes getCount throw.
	 */
	public void setItems(List<Map<String,String>> list){
		this.listitem=list;
	}

	@Override
	public int getCount() {
		return listitem.size();
	}

	@Override
	public Object getItem(int position) {
		return listitem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final StationViewHolder holder;
		if (convertView == null) { // system cache null
			holder = new StationViewHolder();
			// Inflated without a parent; the holder is stored as the tag so a recycled row skips
			// the findViewById lookups.
			convertView = inflater.inflate(R.layout.ui_line_list_item, null);
			holder.stateImageView = (ImageView) convertView.findViewById(R.id.ui_metro_station_state_image);
			holder.stationNameTextView = (TextView) convertView.findViewById(R.id.ui_metro_station_name);
			holder.juliTextView = (TextView) convertView.findViewById(R.id.ui_metro_line_station_juli);
			holder.startTimeTextView = (TextView) convertView.findViewById(R.id.ui_metro_line_station_start_time);
			holder.endTimeTextView = (TextView) convertView.findViewById(R.id.ui_metro_line_station_end_time);
			convertView.setTag(holder);
		} else {
			holder = (StationViewHolder) convertView.getTag();
		}
		
		// Every row map needs an "isNear" key or this throws; "1" shows the near image, and any
		// other value shows the normal one.
		if (listitem.get(position).get("isNear").equals("1")) {
			holder.stateImageView.setBackgroundResource(R.drawable.station_near);
		} else {
			holder.stateImageView.setBackgroundResource(R.drawable.staiton_show);
		}
		holder.stationNameTextView.setText(listitem.get(position).get("stationName"));
		holder.juliTextView.setText(listitem.get(position).get("julin"));
		holder.startTimeTextView.setText(listitem.get(position).get("startTime"));
		holder.endTimeTextView.setText(listitem.get(position).get("endTime"));
		return convertView;
	}

}
