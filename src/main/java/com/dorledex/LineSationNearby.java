/*
 * Lists the shops near one station, which comes from the Intent extras "F_StationID" and
 * "stationName". onCreate starts LoadnearbyData, which fetches ShopMessageImp objects off the UI
 * thread through RestService. Back on the UI thread, it turns each one into a map of "F_shopID"
 * and "F_shopContent" and appends it to listitem. Nearbyadapter reads listitem directly and splits
 * each content string across two text views. When the fetch yields nothing, the progress area
 * offers a refresh button that starts a new task.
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
import com.wisese.entity.ShopMessageImp;
import com.dorledex.Utils.AbstractActivity;
import com.dorledex.Utils.RestService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineSationNearby extends AbstractActivity {

	private Nearbyadapter adapter;

	ListView m_nearbylistview;

	private ProgressBar progressbar;

	private TextView progressText;

	private Button freButton;

	private LinearLayout mbar;
	
	private TextView m_nobusstop;

	/**
	 * Written by the task, which appends rows, and read by the adapter; both touch it only on the
	 * UI thread, in onPostExecute and the adapter callbacks.
	 */
	private List<Map<String, String>> listitem = new ArrayList<Map<String, String>>();

	private String StationID = null;
	private String StationName = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_nearby_list);
		m_nearbylistview = (ListView) findViewById(R.id.nearby_list);

		progressbar = (ProgressBar) findViewById(R.id.ui_poplur_progressbar);
		progressText = (TextView) findViewById(R.id.ui_poplur_progressText);

		mbar = (LinearLayout) findViewById(R.id.ui_poplur_nearbyLayout);
		
		m_nobusstop = (TextView) findViewById(R.id.nobusstop);
		m_nobusstop.setText("暂无商铺信息");

		Intent intent = getIntent();
		StationID = intent.getStringExtra("F_StationID");
		StationName = intent.getStringExtra("stationName");
		TextView texttitle = (TextView) findViewById(R.id.ui_metro_line_Main_title);
		texttitle.setText(StationName);
		adapter = new Nearbyadapter(this);
		Button backButton = (Button) this.findViewById(R.id.button_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// 反馈
		Button sugButton = (Button) this.findViewById(R.id.button_suggestion);
		sugButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		freButton = (Button) findViewById(R.id.ui_poplur_progressButton);
		freButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				progressText.setText("正在获取数据....");
				progressbar.setVisibility(View.VISIBLE);
				freButton.setVisibility(View.INVISIBLE);
				// A new task is built on each click, since an AsyncTask instance can run execute
				// only once.
				LoadnearbyData load = new LoadnearbyData();
				load.execute();
			}
		});
		LoadnearbyData load = new LoadnearbyData();
		load.execute();
	}

	// 异步加载网点数据
	public class LoadnearbyData extends AsyncTask<String, String, String> {

		List<ShopMessageImp> shopmessage = null;

		@Override
		protected void onPreExecute() {

			// When isNetworkAvailable reports no connection, setNetWork from the base class is
			// called instead of the superclass hook; the background fetch still follows.
			if (!isNetworkAvailable()) {
				setNetWork();
			} else {
				super.onPreExecute();
			}

		}

		@Override
		protected String doInBackground(String... params) {
			// With no station ID, shopmessage stays null and onPostExecute takes the refresh
			// branch.
			if (StationID != null) {
				shopmessage = RestService.getShopMessage(StationID);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			if (shopmessage != null) {
				// Success hides the whole progress layout; a null content is stored as "" so the
				// adapter's split never sees null.
				mbar.setVisibility(View.GONE);
				for (ShopMessageImp obj : shopmessage) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("F_shopID", obj.getF_shopID());
					map.put("F_shopContent", obj.getF_shopContent() == null ? "" : obj.getF_shopContent());
					listitem.add(map);
				}
				// The empty notice is shown when there are no rows or when the first row's content
				// is missing (stored as "") or empty.
				if(listitem.isEmpty() || null == listitem.get(0).get("F_shopContent") || 0 == listitem.get(0).get("F_shopContent").length()){
					m_nobusstop.setVisibility(View.VISIBLE);
					m_nearbylistview.setVisibility(View.GONE);
				}else{
					// The adapter is attached on every successful load, and setAdapter makes the
					// list read the current rows.
					adapter.notifyDataSetChanged();
					m_nearbylistview.setAdapter(adapter);
				}
			} else {
				// On failure the progress layout stays, the spinner is hidden and the refresh
				// button is shown again.
				progressbar.setVisibility(View.INVISIBLE);
				progressText.setText("请重新刷新数据");
				freButton.setVisibility(View.VISIBLE);
			}
		}

	}

	// 适配器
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

		/**
		 * Ids are plain positions, so they do not follow a row when listitem changes.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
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
			// Content is split on the full-width colon: "A：B" puts "A" in text1 and "B" in text2.
			// Both are cleared first, so a recycled row shows no earlier shop's text.
			holder.text1.setText("");
			holder.text2.setText("");
			String[] parts = listitem.get(position).get("F_shopContent")
					.split("：");
			// For example, "Cafe" gives one part, so text2 stays empty; "：B" gives "" and "B", so
			// only text2 is set; "x：y：z" shows "x" and "y" and drops "z"; "" gives [""] and leaves
			// both empty.
			if (parts[0].length() > 0 && parts[0] != null) {
				holder.text1.setText(parts[0]);
			}
			if (parts.length > 1 && parts[1].length() > 0 && parts[1] != null) {
				holder.text2.setText(parts[1]);
			}
			return convertView;
		}

	}

	/**
	 * Caches a row's two TextViews in the view's tag, so findViewById runs once per inflated row
	 * rather than on every getView.
	 */
	static class ViewHolder {
		TextView text1;
		TextView text2;
	}

	@Override
	protected void onResume() {
		// Reports each visible period to MobclickAgent, paired with the call in onPause.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
