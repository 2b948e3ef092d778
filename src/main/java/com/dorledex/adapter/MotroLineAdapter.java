/*
 * Feeds a list of metro lines, each a map holding a line name and a station text, into a list
 * view. Each row's views are reused through a ViewHolder kept in its tag, and a line image is
 * picked by row position.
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

public class MotroLineAdapter extends BaseAdapter {
	
	List<Map<String,String>> listitem;
	Context context;
	private LayoutInflater inflater; // 得到一个LayoutInfalter对象用来导入布局
	/**
	 * Row images by position; only four exist, so getView clamps the index.
	 */
	int[] line_image_resources ={R.drawable.line_one,R.drawable.line_two,R.drawable.line_three,R.drawable.line_four};
	
	public MotroLineAdapter(Context context) {
		this.listitem = new ArrayList<Map<String, String>>();
		this.context=context;
		this.inflater = LayoutInflater.from(context); // 由构造函数传入上下文对象
	}

	/**
	 * Stores the caller's list by reference and does not refresh the view, so the caller must
	 * notify the adapter afterwards.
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
		
		final ViewHolder holder;
		if (convertView == null) { // system cache null
			// Inflated without a parent; the holder in the tag lets recycled rows skip the view
			// lookups.
			convertView = inflater.inflate(R.layout.ui_metro_line_list_item, null);
			holder = new ViewHolder();
			holder.lineNameImageView = (ImageView) convertView.findViewById(R.id.ui_metro_line_name_image);
			holder.lineNameTextView = (TextView) convertView.findViewById(R.id.ui_metro_line_name);
			holder.lineStationTextView = (TextView) convertView.findViewById(R.id.ui_metro_line_station_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.lineNameTextView.setText(listitem.get(position).get("lineName"));
		holder.lineStationTextView.setText(listitem.get(position).get("lineStation"));
		
		// later lines reuse the last line image
		int count = (position>3)?3:position;
		// Positions above 3 clamp to 3: position 1 uses the second image, while positions 4 and 7
		// both use the fourth.
		holder.lineNameImageView.setBackgroundResource(line_image_resources[count]);
		return convertView;
	}
	
}
