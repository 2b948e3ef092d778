/*
 * Lists the bus stops for one station, given by the "F_StationID" and "stationName" extras, and
 * splits each exit name into two columns. LoadBusStopData fetches the stops off the main thread
 * and appends one map per stop to listitem. Nearbyadapter reads listitem directly for its count,
 * items and views. When the fetch returns null, a refresh button reruns the task; when the first
 * row has no exit name, the nobusstop text replaces the list. A footer button under the list calls
 * getAPK on CheckVersionUpdateUtils.
 */
package com.dorledex;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;
import com.wisese.entity.BusStopMessageImp;
import com.dorledex.Utils.AbstractActivity;
import com.dorledex.Utils.CheckVersionUpdateUtils;
import com.dorledex.Utils.RestService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LineBusStop extends AbstractActivity {
	ListView m_nearbylistview;
	private TextView progressText;
	private ProgressBar progressbar;
	private Button freButton;
	private View footerView;
	private LinearLayout mbar;
	private TextView m_nobusstop;
	/**
	 * Shared by the task, which appends rows, and the adapter, which reads them. Each row holds
	 * F_BusStopID and an F_ExitName that is never null.
	 */
	private List<Map<String, String>> listitem = new ArrayList<Map<String, String>>();
	private String StationID = null;
	private String StationName = null;
	/**
	 * Created in onCreate, but attached to the list only after a load yields a usable first row.
	 */
	private Nearbyadapter adapter;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_nearby_list);
		Intent intent = getIntent();
		StationID = intent.getStringExtra("F_StationID");
		StationName = intent.getStringExtra("stationName");
		m_nearbylistview = (ListView) findViewById(R.id.nearby_list);
		m_nearbylistview.setFocusable(false);
		progressbar = (ProgressBar) findViewById(R.id.ui_poplur_progressbar);
		progressText = (TextView) findViewById(R.id.ui_poplur_progressText);
		mbar = (LinearLayout) findViewById(R.id.ui_poplur_nearbyLayout);
		m_nobusstop = (TextView) findViewById(R.id.nobusstop);
		m_nobusstop.setText("暂无公交线路");
		TextView texttitle = (TextView) findViewById(R.id.ui_metro_line_Main_title);
		texttitle.setText(StationName);
		adapter = new Nearbyadapter(LineBusStop.this);

		// 动态添加footerView到m_nearbylistview
		LayoutInflater mLI = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		footerView = mLI.inflate(R.layout.downland_adapter_foot, null);
		// The footer is added before any adapter is set, which ListView on older platform versions
		// requires.
		m_nearbylistview.addFooterView(footerView);
		Button down = (Button) footerView.findViewById(R.id.down_button);

		down.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				CheckVersionUpdateUtils checkVersionUpdateUtils = new CheckVersionUpdateUtils(
						LineBusStop.this, 0);
				checkVersionUpdateUtils.getAPK();
			}
		});

		Button backButton = (Button) findViewById(R.id.button_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		Button sugButton = (Button) findViewById(R.id.button_suggestion);
		sugButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		freButton = (Button) findViewById(R.id.ui_poplur_progressButton);
		freButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// This button checks the network itself, and only with a connection does it reset
				// the prompt and start a task.
				if (!isNetworkAvailable()) {
					setNetWork();
				} else {
					progressText.setText("正在获取数据....");
					progressbar.setVisibility(View.VISIBLE);
					freButton.setVisibility(View.INVISIBLE);
					LoadBusStopData load = new LoadBusStopData();
					load.execute();
				}
			}
		});
		// 创建线程
		LoadBusStopData load = new LoadBusStopData();
		// 执行线程
		load.execute();
	}

	public class LoadBusStopData extends AsyncTask<String, String, String> {
		/**
		 * Stays null when StationID is null or the fetch returns null, and onPostExecute then
		 * shows the refresh prompt.
		 */
		List<BusStopMessageImp> busstopmessage = null;

		@Override
		protected void onPreExecute() {
			if (!isNetworkAvailable()) {
				setNetWork();
			} else {
				super.onPreExecute();
			}
		}

		@Override
		protected String doInBackground(String... params) {

			if (StationID != null) {
				busstopmessage = RestService.getBusStopMessage(StationID);
			}
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			// 服务器获取数据为空,以及解析后为空的处理
			if (busstopmessage != null) {
				mbar.setVisibility(View.GONE);
				for (Iterator<BusStopMessageImp> iterator = busstopmessage.iterator(); iterator
						.hasNext();) {
					BusStopMessageImp obj = iterator.next();
					Map<String, String> map = new HashMap<String, String>();
					map.put("F_BusStopID", obj.getF_BusStopID());
					// A missing exit name is stored as "", so neither the length check below nor
					// the split in getView ever sees null.
					map.put("F_ExitName", obj.getF_ExitName() == null ? "" : obj.getF_ExitName());
					listitem.add(map);

				}
				// Only the first row decides. If its exit name is empty, the whole list is hidden
				// and the nobusstop text is shown, even when later rows have names.
				if (!listitem.isEmpty()
						&& listitem.get(0).get("F_ExitName") != null
						&& listitem.get(0).get("F_ExitName").length() > 0) {

					// Runs before setAdapter. The rows are already in listitem, which the adapter
					// reads whenever it is asked.
					adapter.notifyDataSetChanged();
					// 视图设置Adapter

					m_nearbylistview.setAdapter(adapter);
				} else {
					m_nobusstop.setVisibility(View.VISIBLE);
					m_nearbylistview.setVisibility(View.GONE);
				}

			} else {

				// Reached only on a null result, and the shown refresh button reruns the task.
				progressbar.setVisibility(View.INVISIBLE);
				progressText.setText("请重新刷新数据");
				freButton.setVisibility(View.VISIBLE);
			}
			super.onPostExecute(result);
		}

	}

	@Override
	protected void onResume() {

		// The analytics calls sit in matching lifecycle methods, so each resume is paired with a
		// pause.
		MobclickAgent.onResume(this);
		super.onResume();

	}

	@Override
	protected void onPause() {

		MobclickAgent.onPause(this);
		super.onPause();

	}

	/**
	 * Keeps a row's two text views in the row's tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	static class ViewHolder {
		TextView text1;
		TextView text2;
	}

	class Nearbyadapter extends BaseAdapter {
		LayoutInflater inflater;

		public Nearbyadapter(Context context) {

			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return listitem.size();
		}

		public Object getItem(int position) {
			return listitem.get(position);
		}

		public long getItemId(int position) {
			// The row position serves as the row id.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				// Recycled rows arrive with convertView set and reuse their holder, so only new
				// rows are inflated.
				convertView = inflater.inflate(R.layout.nearby_adapter, null);
				holder = new ViewHolder();

				holder.text1 = (TextView) convertView
						.findViewById(R.id.nearbytext1);
				holder.text2 = (TextView) convertView
						.findViewById(R.id.nearbytext2);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// F_ExitName is split on the full-width colon "：". Text before it goes to text1 and
			// text after it to text2, so "X：Y" shows X and Y. The load stores a missing F_ExitName
			// as "". Both texts are cleared first, so a recycled row keeps no previous text where a
			// part is empty.
			holder.text1.setText("");
			holder.text2.setText("");
			if (listitem.get(position).get("F_ExitName").split("：")[0].length()>0

					&& listitem.get(position).get("F_ExitName").split("：")[0] != null) {
				holder.text1.setText(listitem.get(position).get("F_ExitName").split("：")[0]);
			}
			// split drops trailing empty parts and separates text after a second colon. So "A：B：C"
			// shows A and B and drops C, while "A：" or "A" yields a single part and leaves text2
			// empty.
			if (listitem.get(position).get("F_ExitName").split("：").length > 1
					&& listitem.get(position).get("F_ExitName").split("：")[1].length()>0
					&& listitem.get(position).get("F_ExitName").split("：")[1] != null) {
				holder.text2.setText(listitem.get(position).get("F_ExitName").split("：")[1]);
			}

			return convertView;
		}

		

		

	}
}
