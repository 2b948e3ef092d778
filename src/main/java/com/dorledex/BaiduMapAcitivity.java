package com.dorledex;

import android.os.Bundle;

import com.baidu.mapapi.MapView;
import com.mobclick.android.MobclickAgent;
import com.wisese.entity.StationImp;
import com.dorledex.Utils.AbstractActivity;
import com.dorledex.Utils.BaseAppliction;

import java.util.List;

/**
 * The map tab of the line screen: one marker per cached station, titled with its name.
 */
public class BaiduMapAcitivity extends AbstractActivity {
	BaseAppliction appContext = null;
	private MapView mapView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_map);
		appContext = (BaseAppliction) getApplicationContext();
		mapView = (MapView) findViewById(R.id.bmapView);
		// Like the station list's sort count: even shows the line order, odd the reversed one.
		int count = Integer.parseInt(getIntent().getStringExtra("count01"));
		List<StationImp> stations = count % 2 == 0 ? appContext.getStationMessage()
				: appContext.getRecStationMessage();
		for (StationImp station : stations) {
			mapView.addMarker(station.getF_Lat(), station.getF_Lng(),
					station.getF_StationName());
		}
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
