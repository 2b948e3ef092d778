/*
 * Hosts a two-tab screen for one line: a list tab running LinListActivity and a map tab running
 * BaiduMapAcitivity. Both are embedded through the ActivityGroup's local activity manager and both
 * receive the "ID" extra. A radio group switches tabs, and a sort button broadcasts a growing
 * click count under the action "com.dorledex.LinListActivity". Both handlers read the station data
 * held in BaseAppliction, and the back button clears that data before finishing.
 */
package com.dorledex;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.dorledex.Utils.BaseAppliction;

@SuppressWarnings("deprecation")
public class MainActivity extends ActivityGroup {
	public static final String TAB_LIST = "Tab_List";

	public static final String TAB_MAP = "Tab_map";

	private TabHost tabs;

	private LayoutInflater inflater;

	/**
	 * Static so other screens can reach the radio group; each onCreate replaces it and onDestroy
	 * clears it, so it keeps no finished screen reachable.
	 */
	public static RadioGroup indexGroup;

	RadioButton radio_button0;

	RadioButton radio_button1;

	private Button sortButton;

	BaseAppliction appliction = null;

	private boolean sortboolean = true;

	private int m_count = 0;

	int count = 0;

	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		appliction = (BaseAppliction) getApplicationContext();
		Intent intent = getIntent();
		String lineName = intent.getStringExtra("lineName");
		String lineState = intent.getStringExtra("State");
		final String lineId = intent.getStringExtra("ID");
		inflater = LayoutInflater.from(this);
		tabs = (TabHost) findViewById(R.id.ui_manu_index_tabhost);
		// Setup with the local activity manager must come before addTab, because tab content given
		// as an Intent is started through it.
		tabs.setup(this.getLocalActivityManager());
		sortButton = (Button) findViewById(R.id.button_sort);
		// 返回
		Button backButton = (Button) this.findViewById(R.id.button_back);
		TextView texttitle = (TextView) this
				.findViewById(R.id.ui_metro_line_station_name);
		// "State" must be present, since equals is called on it. "2" adds the under-construction
		// suffix, "3" adds the planned suffix, and any other value shows the bare name.
		if (lineState.equals("2")) {
			texttitle.setText(lineName + "(建设中)");
		} else if (lineState.equals("3")) {
			texttitle.setText(lineName + "(规划中)");
		} else {
			texttitle.setText(lineName);
		}
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				appliction.setStationMessage(null);
				appliction.setRecStationMessage(null);
				finish();
			}
		});
		// 排序按钮
		sortButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Sorting needs both station lists; if either is null, the click does nothing and
				// count is not advanced.
				if (appliction.getStationMessage() == null
						|| appliction.getRecStationMessage() == null) {
					return;
				} else {
					// count rises before sending, so the first accepted click broadcasts "1" and
					// the second broadcasts "2".
					count++;
					// 广播
					Intent intent = new Intent();
					intent.setAction("com.dorledex.LinListActivity");
					intent.putExtra("count", String.valueOf(count));
					sendBroadcast(intent);
				}
			}
		});

		radio_button0 = (RadioButton) findViewById(R.id.radio_button0);
		// The button is checked before the listener is attached, so no change callback fires; the
		// list tab, added first, is the one TabHost shows at start.
		radio_button0.setChecked(true);
		TabHost.TabSpec ts1 = tabs.newTabSpec(TAB_LIST).setIndicator(TAB_LIST);
		Intent lineListLabelIntent = new Intent(this, LinListActivity.class);
		lineListLabelIntent.putExtra("ID", lineId);
		ts1.setContent(lineListLabelIntent);
		tabs.addTab(ts1);

		TabHost.TabSpec ts2 = tabs.newTabSpec(TAB_MAP).setIndicator(TAB_MAP);
		Intent lineMapIntent = new Intent(this, BaiduMapAcitivity.class);
		// onCreate runs before any click, so count is still 0 here and the map tab always receives
		// "0".
		lineMapIntent.putExtra("count01", String.valueOf(count));
		lineMapIntent.putExtra("ID", lineId);
		ts2.setContent(lineMapIntent);
		tabs.addTab(ts2);
		indexGroup = (RadioGroup) findViewById(R.id.main_radio);
		indexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// 判断是否有数据，切换时。
				if (appliction.getStationMessage() == null
						&& appliction.getRecStationMessage() == null) {
					final Toast toast = Toast.makeText(
							getApplicationContext(), "无数据无法显示地图",
							Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					switch (checkedId) {
					case R.id.radio_button0:
						sortButton.setVisibility(View.VISIBLE);
						tabs.setCurrentTabByTag(TAB_LIST);
						break;
					case R.id.radio_button1:
						// The sort button is hidden on the map tab and shown again on the list
						// tab.
						sortButton.setVisibility(View.GONE);
						tabs.setCurrentTabByTag(TAB_MAP);
						break;
					}
				}
			}
		});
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

	@Override
	protected void onDestroy() {
		indexGroup = null;
		super.onDestroy();
	}
}
