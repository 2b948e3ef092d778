/*
 * Shows the exits of one station, given by the "F_StationID" and "stationName" extras, as rows of
 * exit name and exit message. LoadBindData fetches the exits in the background and appends them to
 * listitem, which DetaildeAdapter reads directly. A footer under the list opens LineBusStop or
 * LineSationNearby for the same station, and the suggestion button opens the feedback screen. A
 * null fetch shows a refresh button that reruns the task, while an empty first exit ID hides the
 * list and shows the no_export text.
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
import com.umeng.fb.UMFeedbackService;
import com.wisese.entity.ExitMessageImp;
import com.dorledex.Utils.AbstractActivity;
import com.dorledex.Utils.RestService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LineDetailedListActivity extends AbstractActivity {

	private TextView progressText;
	private ProgressBar progressbar;
	private Button freButton;
	private LinearLayout mbar;
	private ListView listdetailed;
	DetaildeAdapter adapter;
	/**
	 * Shared by the task, which appends rows with F_ExitID, F_ExitName and ExitMessage, and by the
	 * adapter, which reads it when drawing.
	 */
	private List<Map<String, String>> listitem = new ArrayList<Map<String, String>>();
	private String StationID = null;
	private String StationName = null;
	View footerView;
	private TextView noExport;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_detailed_list);
		listdetailed = (ListView) findViewById(R.id.detailedlist);
		progressbar = (ProgressBar) findViewById(R.id.ui_poplur_progressbar);
		progressText = (TextView) findViewById(R.id.ui_poplur_progressText);
		mbar = (LinearLayout) findViewById(R.id.ui_poplur_progressRelativeLayout);
		noExport = (TextView) findViewById(R.id.no_export);
		Intent intent = getIntent();
		StationID = intent.getStringExtra("F_StationID");
		StationName = intent.getStringExtra("stationName");
		TextView texttitle = (TextView) findViewById(R.id.ui_metro_line_Main_title);
		texttitle.setText(StationName);
		// 动态添加footerView到listdetailed
		LayoutInflater mLI = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		adapter = new DetaildeAdapter(LineDetailedListActivity.this);
		footerView = mLI.inflate(R.layout.detailed_adapter_button, null);
		// The footer is added before setAdapter, which ListView on older platform versions
		// requires. It then scrolls as part of the list.
		listdetailed.addFooterView(footerView);
		Button busStopButton = (Button) footerView
				.findViewById(R.id.detailded_button1);
		Button nearbyButton = (Button) footerView.findViewById(R.id.detailded_nearby);
		Button backButton = (Button) findViewById(R.id.button_back);
		// Both footer buttons forward the two extras this screen received, so the next screen
		// shows the same station.
		busStopButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("F_StationID", StationID);
				intent.putExtra("stationName", StationName);
				intent.setClass(LineDetailedListActivity.this,
						LineBusStop.class);
				startActivity(intent);
			}
		});

		nearbyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("F_StationID", StationID);
				intent.putExtra("stationName", StationName);
				intent.setClass(LineDetailedListActivity.this,
						LineSationNearby.class);
				startActivity(intent);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		freButton = (Button) findViewById(R.id.ui_poplur_progressButton);
		freButton.setOnClickListener(new View.OnClickListener() {
			// There is no network check here. When offline, onPreExecute calls setNetWork and the
			// task still goes on.
			public void onClick(View v) {
				progressText.setText("正在获取数据....");
				progressbar.setVisibility(View.VISIBLE);
				freButton.setVisibility(View.INVISIBLE);
				LoadBindData load = new LoadBindData();
				load.execute();

			}
		});
		Button sugButton = (Button) findViewById(R.id.button_suggestion);
		sugButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				UMFeedbackService.openUmengFeedbackSDK(LineDetailedListActivity.this);
			}
		});
		listdetailed.setFocusable(false);

		LoadBindData load = new LoadBindData();
		load.execute();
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

	/**
	 * Binds each listitem map to a row, with F_ExitName on the first text view and ExitMessage on
	 * the second. The load stores both getter results as returned, without a null check.
	 */
	public class DetaildeAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public DetaildeAdapter(Context context) {

			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return listitem.size();
		}

		public Object getItem(int position) {
			return listitem.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// Only new rows are inflated, and recycled rows reuse the holder kept in their tag.
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.detailed_adapter,
						null);
				holder = new ViewHolder();

				holder.text1 = (TextView) convertView
						.findViewById(R.id.station1);
				holder.text2 = (TextView) convertView
						.findViewById(R.id.station2);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.text1.setText(listitem.get(position).get("F_ExitName"));
			holder.text2.setText(listitem.get(position).get("ExitMessage"));
			return convertView;

		}

	}

	static class ViewHolder {

		TextView text1;

		TextView text2;

	}

	public class LoadBindData extends AsyncTask<String, String, String> {
		/**
		 * Null when StationID is null or the fetch returns null, and onPostExecute then shows the
		 * refresh prompt.
		 */
		List<ExitMessageImp> exitmessage = null;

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
				exitmessage = RestService.getExitMessage(StationID);
			}
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			// 服务器获取数据为空,以及解析后为空的处理
			if (exitmessage != null) {
				mbar.setVisibility(View.GONE);
				for (Iterator<ExitMessageImp> iterator = exitmessage.iterator(); iterator
						.hasNext();) {
					ExitMessageImp obj = iterator.next();
					Map<String, String> map = new HashMap<String, String>();
					map.put("F_ExitID", obj.getF_ExitID());
					map.put("F_ExitName", obj.getF_ExitName());
					map.put("ExitMessage", obj.getExitMessage());
					listitem.add(map);
				}
				// Only the first row is checked. A null or empty F_ExitID there hides the list and
				// shows noExport, whatever the later rows hold.
				if (!listitem.isEmpty()
						&& listitem.get(0).get("F_ExitID") != null
						&& listitem.get(0).get("F_ExitID").length() > 0) {

					// Runs before setAdapter, so the adapter reflects the rows just appended.
					adapter.notifyDataSetChanged();

					// 视图设置Adapter
					listdetailed.setAdapter(adapter);
				}

				else {
					noExport.setVisibility(View.VISIBLE);
					listdetailed.setVisibility(View.GONE);
				}
			} else {

				// Shown only when the fetch returned null. The refresh button restores the spinner
				// and starts a new task.
				progressbar.setVisibility(View.INVISIBLE);
				progressText.setText("请重新刷新数据");
				freButton.setVisibility(View.VISIBLE);
			}
		}

	}

}
