/*
 * Shows the stations of one line, taken from the "ID" extra, as a list with each station's
 * distance and operating hours. LoadBindData fetches the station lists on a background thread.
 * When both direction lists come back usable, it keeps them in the application object so later
 * runs reuse them. A broadcast received while the screen is resumed flips sortboolean and reruns
 * the task, which switches between the two cached lists. Tapping a row opens
 * LineDetailedListActivity for that station, and the back key clears both caches before finishing.
 */
package com.dorledex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wisese.entity.StationImp;
import com.dorledex.Utils.AbstractActivity;
import com.dorledex.Utils.BaseAppliction;
import com.dorledex.Utils.RestService;
import com.dorledex.adapter.MetroStationMessageAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LinListActivity extends AbstractActivity {

	private RelativeLayout progressRelativeLayout;
	private ProgressBar progressbar;
	private TextView progressText;
	private Button freshBtn;
	private RelativeLayout titleRelativeLayout;
	/**
	 * Holds the location and the two cached station lists. It is set in onCreate before any task
	 * starts, since every task reads it.
	 */
	BaseAppliction application = null;
	private String lineId = null;
	private View mview;
	/**
	 * False selects the list stored by setStationMessage and true the one stored by
	 * setRecStationMessage. The receiver writes it and doInBackground reads it.
	 */
	private boolean sortboolean = false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_line_list);
		application = (BaseAppliction) getApplicationContext();
		// Runs before the first task so that getLat and getLng have values to send with the
		// request.
		application.getLocation();
		// 获取从上一个Activity传递过来的参数
		lineId = this.getIntent().getStringExtra("ID");
		// 初始化视图资源
		initView();
	}

	// 初始视图资源
	private void initView() {
		// The title bar stays hidden until a load succeeds, and onPostExecute then makes it
		// visible.
		mview = findViewById(R.id.ui_list_title);
		mview.setVisibility(View.GONE);
		// 加载正在获取数据视图
		progressRelativeLayout = (RelativeLayout) findViewById(R.id.ui_poplur_progressRelativeLayout);
		progressbar = (ProgressBar) findViewById(R.id.ui_poplur_progressbar);
		progressText = (TextView) findViewById(R.id.ui_poplur_progressText);
		// 将刷新按钮添加监听事件
		freshBtn = (Button) findViewById(R.id.ui_line_list_progressButton);
		freshBtn.setOnClickListener(listener);
		LoadBindData load = new LoadBindData();
		load.execute();
	}

	/***
	 * 刷新按钮：重新获取数据
	 ***/
	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			// Resets the failure prompt left by onPostExecute before starting a fresh task.
			progressbar.setVisibility(View.VISIBLE);
			progressText.setText("正在获取数据....");
			freshBtn.setVisibility(View.INVISIBLE);
			LoadBindData load = new LoadBindData();
			load.execute();
		}
	};

	
	/**
	 * The parity of the "count" extra picks the list: "4" is even and shows the first cached list,
	 * "3" is odd and shows the second. The extra must be a decimal integer string, or
	 * Integer.parseInt throws.
	 */
	private BroadcastReceiver btnreceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction()
					.equals("com.dorledex.LinListActivity")) {
				String temp = intent.getStringExtra("count");

				int count = Integer.parseInt(temp);
				if (count % 2 == 0) {
					sortboolean = false;
				} else {
					sortboolean = true;
				}
				// Each broadcast starts a new task and does not cancel an earlier one, so
				// whichever finishes last draws the list.
				LoadBindData load = new LoadBindData();
				load.execute();




			}
		}

	};


	@Override
	protected void onResume() {
		super.onResume();
		// 动态注册广播接收器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.dorledex.LinListActivity");
		// Registration in onResume is paired with removal in onPause, so broadcasts sent while the
		// screen is paused are not received. The two calls must stay paired, because unregistering
		// a receiver that is not registered throws.
		registerReceiver(btnreceiver, intentFilter);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// 卸载动态注册的订阅者
		unregisterReceiver(btnreceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ReturnValue = false;
		// Only the first press of a held back key is handled here; repeated events go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Clearing both application-wide caches makes the next task, on any line, fetch fresh
			// lists instead of reusing these.
			application.setStationMessage(null);
			application.setRecStationMessage(null);
			finish();
			ReturnValue = true;
		} else {
			ReturnValue = super.onKeyDown(keyCode, event);
		}
		return ReturnValue;
	}

	// 调取web服务，运用于另开线程，避免阻塞主线程

	public class LoadBindData extends AsyncTask<String, String, String> {
		/**
		 * Written on the background thread and read in onPostExecute. Null there means the retry
		 * prompt is shown.
		 */
		List<StationImp> stationMessage = null;

		@Override
		protected void onPreExecute() {
			// Without a network it calls setNetWork, but the task still goes on to doInBackground.
			if (!isNetworkAvailable()) {
				setNetWork();
			} else {
				super.onPreExecute();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			// The direction "1" list is fetched on every run. When both caches are set,
			// sortboolean alone then picks the cached list and this result is replaced.
			stationMessage = RestService.getStation(lineId, application.getLat()
					+ "", application.getLng() + "", "1");
			if (application.getStationMessage()!= null&&application.getRecStationMessage()!= null) {
				if(!sortboolean){
					stationMessage = application.getStationMessage();
				}else {
					stationMessage = application.getRecStationMessage();
				}

			} else {
				
			List<StationImp> stationMessage01 = RestService.getStation(lineId,
					application.getLat() + "", application.getLng() + "", "1");
			List<StationImp> stationMessage02 = RestService.getStation(lineId,
					application.getLat() + "", application.getLng() + "", "2");
			stationMessage = stationMessage01;
			// Caching needs more than one station in the "1" list and at least one in the "2"
			// list. A one-station "1" list, for example, is still shown but not cached, so the
			// next run fetches again.
			if (stationMessage01 != null && stationMessage01.size() > 1&&stationMessage02 != null && stationMessage02.size()>0) {
			
				application.setStationMessage(stationMessage01);
				application.setRecStationMessage(stationMessage02);
		
				
			}
		
			
			
			
			
			
			
				}
			return null;

		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
			// 服务器获取数据为空,以及解析后为空的处理
			if (stationMessage != null) {
				progressRelativeLayout.setVisibility(View.GONE);
				// 声明ListView供查询添加Adapter
				ListView lineListView = (ListView) findViewById(R.id.ui_motro_station_list);
				// 加载操作视图

				mview.setVisibility(View.VISIBLE);
				MetroStationMessageAdapter adapter = new MetroStationMessageAdapter(
						LinListActivity.this);

				String jl = "0";
				List<Map<String, String>> listitem = new ArrayList<Map<String, String>>();
				for (Iterator<StationImp> iterator = stationMessage.iterator(); iterator
						.hasNext();) {
					StationImp obj = iterator.next();
					Map<String, String> map = new HashMap<String, String>();
					// 得到距离值

					double juli = obj.getF_Distance();
					DecimalFormat df = new DecimalFormat("#.## ");
					// Divides the distance by 1000 and formats it with at most two decimals plus
					// the pattern's trailing space. So 2500 becomes "2.5 " and 1234 becomes "1.23
					// ", and "公里" is appended below.
					jl = df.format(juli / 1000.000000);

					// Every row carries this screen's lineId, which the click handler passes on as
					// the "ID" extra.
					map.put("ID", lineId);
					map.put("F_StationID", obj.getF_StationID());
					map.put("isNear", obj.getF_isNear() + "");
					map.put("stationName", obj.getF_StationName()); // 站点名称
					map.put("julin", jl + "公里");
					map.put("startTime", obj.getF_StartTime()); // 运营开场时间
					map.put("endTime", obj.getF_EndTime());// 运营结束时间
					listitem.add(map);
				}
				adapter.setItems(listitem);
				adapter.notifyDataSetChanged();
				lineListView.setAdapter(adapter);
				lineListView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// getItemAtPosition returns the Map built above for that row,
								// which is why the unchecked cast holds.
								ListView listView = (ListView) parent;
								@SuppressWarnings("unchecked")
								Map<String, String> map = (Map<String, String>) listView
										.getItemAtPosition(position);
								String Id = map.get("ID");
								String Name = map.get("lineName");
								String state = map.get("State");
								String StationID = map.get("F_StationID");
								String StationName = map.get("stationName");
								Intent intent = new Intent();
								intent.putExtra("ID", Id); // 将Id编号放入Intent对象里
								intent.putExtra("lineName", Name); // 列车名称
								intent.putExtra("stationName", StationName);
								intent.putExtra("State", state);
								intent.putExtra("F_StationID", StationID);
								intent.setClass(LinListActivity.this,
										LineDetailedListActivity.class); // 设置跳转对象
								startActivity(intent); // 启动跳转

							}
						});
			} else {

				// Reached when the list is null. The progress area comes back with the spinner
				// hidden and the refresh button shown, and that button starts a new task.
				progressRelativeLayout.setVisibility(View.VISIBLE);
				progressbar.setVisibility(View.INVISIBLE);
				progressText.setText("请重新刷新...");
				freshBtn.setText("刷新");
				freshBtn.setVisibility(View.VISIBLE);
			}
			super.onPostExecute(result);
		}

	}

}
