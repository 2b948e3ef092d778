/*
 * Shows the metro line screen: on creation it binds its views, wires a refresh button and starts a
 * background task that fetches line data for a fixed city. When the fetch returns lines, the task
 * hides the progress panel, loads a station map bitmap into the zoomable image view and fills the
 * list, optionally topped by a news header row. When it returns nothing, the progress panel
 * becomes a retry prompt whose button starts a fresh task. Tapping the header opens a news screen
 * and tapping a line opens the line screen with its id, name and state. Back opens a quit
 * confirmation instead of leaving, and several helpers only build animation objects without
 * starting them.
 */
package com.dorledex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;
import com.wisese.entity.LineImp;
import com.wisese.entity.MetroLineImp;
import com.dorledex.ImageviewZoom.GestureImageView;
import com.dorledex.Utils.AbstractActivity;
import com.dorledex.Utils.BaseAppliction;
import com.dorledex.Utils.RestService;
import com.dorledex.adapter.MotroLineAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:地铁线路主页面
 * 
 */
public class MetroLineAcitivity extends AbstractActivity {
	/**
	 * Id passed to showDialog and matched in onCreateDialog for the quit confirmation.
	 */
	private static final int DIALOG_QUIT = 1;
	BaseAppliction appContext = null;
	private RelativeLayout progressRelativeLayout, backRelativelayout;
	private Button imageButton;
	private ProgressBar progressbar;
	private TextView progressText;
	private Button freshBtn;
	private LinearLayout titlebarlayout, imglayout, listlayout,
			contentlayout;
	private int titlebarheight = 0;
	private GestureImageView gestureImageView;
	private ListView listView;
	Animation backlayoutAnimation, imageScaleAnimation, listScaleAnimation,
			layoutScaleAnimation;
	/**
	 * Inflater used in onPostExecute to build the news header row.
	 */
	private LayoutInflater mLI;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_metro_line);
		appContext = (BaseAppliction) getApplicationContext();
		mLI = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		initView();
	}

	/**
	 * Header row added above the line list only when the fetched data carries a non-empty news
	 * title; when present it shifts every line item down by one list position.
	 */
	private View headView;
	Bitmap bitmapOrg = null;

	private void initView() {
		progressRelativeLayout = (RelativeLayout) findViewById(R.id.ui_poplur_progressRelativeLayout);
		progressbar = (ProgressBar) findViewById(R.id.ui_poplur_progressbar);
		progressText = (TextView) findViewById(R.id.ui_poplur_progressText);
		freshBtn = (Button) findViewById(R.id.ui_poplur_progressButton);
		imageButton = (Button) findViewById(R.id.button_zoom);
		gestureImageView = (GestureImageView) findViewById(R.id.image);
		titlebarlayout = (LinearLayout) findViewById(R.id.ui_metro_line_linearLaryout);
		titlebarheight = titlebarlayout.getHeight();
		imglayout = (LinearLayout) findViewById(R.id.imgae_linearlayout);
		listlayout = (LinearLayout) findViewById(R.id.lsitview_linearlayout);
		contentlayout = (LinearLayout) findViewById(R.id.station_content);

		// Retry path: resets the panel to a loading state and runs a new task, because an
		// AsyncTask instance can only be executed once.
		freshBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				progressbar.setVisibility(View.VISIBLE);
				progressText.setText("正在获取数据....");
				freshBtn.setVisibility(View.INVISIBLE);
				LoadBindData load = new LoadBindData();
				load.execute();
			}
		});
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// First load, started as soon as the views are bound; its results arrive back on the UI
		// thread in onPostExecute.
		LoadBindData load = new LoadBindData();
		load.execute();
	}

	/**
	 * Loads the station map into the gesture view, first decoded with default options and then
	 * replaced by the RGB_565 decode from readBitMap; if the first decode runs out of memory, only
	 * the readBitMap result is used. The raw stream is closed in every case.
	 */
	public void ImageSet() {
		InputStream is = getResources().openRawResource(R.drawable.sz_station_new);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		try {
			Bitmap bmp = BitmapFactory.decodeStream(is, null, options);

			gestureImageView.setImageBitmap(bmp);
			gestureImageView.setImageBitmap(readBitMap(this,
					R.drawable.sz_station_new));
		} catch (OutOfMemoryError e) {
			gestureImageView.setImageBitmap(readBitMap(this,
					R.drawable.sz_station_new));
		} finally {
			close(is);
		}

	}

	/**
	 * Decodes a raw resource as RGB_565, two bytes per pixel instead of four for ARGB_8888, so a
	 * 2000 by 2000 map takes about 8 MB rather than 16 MB. The stream is closed even when decoding
	 * throws.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			close(is);
		}
	}

	/**
	 * Swallows IOException so that a failing close inside a finally block cannot replace the
	 * decoded bitmap or an exception already in flight.
	 */
	private static void close(InputStream is) {
		try {
			is.close();
		} catch (IOException e) {
		}
	}

	/**
	 * fromYDelta and toYDelta are vertical offsets in pixels; X stays at 0. Fill-after keeps the
	 * view drawn at the end offset, but its layout bounds do not move.
	 */
	public Animation getimageTranslateAnimation(float fromYDelta, float toYDelta,
			int durationMillis) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				fromYDelta, toYDelta);
		translateAnimation.setDuration(durationMillis);

		translateAnimation.setFillAfter(true);

		return translateAnimation;
	}

	/**
	 * Same vertical slide as getimageTranslateAnimation, but it also makes the given view visible
	 * once the slide ends, so that view can stay hidden until it has arrived.
	 */
	public Animation getlistViewTranslateAnimation(final View v,
			float fromYDelta, float toYDelta, int durationMillis) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				fromYDelta, toYDelta);
		translateAnimation.setDuration(durationMillis);
		translateAnimation.setFillAfter(true);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.VISIBLE);
			}
		});
		return translateAnimation;
	}

	/**
	 * Slide-out counterpart with the same settings; the caller picks the direction through the two
	 * offsets, e.g. 0 to -300 moves the view 300 pixels up and leaves it drawn there.
	 */
	public Animation getimageTranslateAnimationout(float fromYDelta,
			float toYDelta, int durationMillis) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				fromYDelta, toYDelta);
		translateAnimation.setDuration(durationMillis);

		translateAnimation.setFillAfter(true);
		return translateAnimation;
	}

	/**
	 * Same settings as getimageTranslateAnimationout; unlike getlistViewTranslateAnimation it
	 * changes no view's visibility when it ends.
	 */
	public Animation getlistViewTranslateAnimationout(float fromYDelta,
			float toYDelta, int durationMillis) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				fromYDelta, toYDelta);
		translateAnimation.setDuration(durationMillis);

		translateAnimation.setFillAfter(true);
		return translateAnimation;
	}

	// 页面整体缩放
	private void layoutScaleAnimation() {
		// 前四个参数：开始的伸缩尺寸和结束的伸缩尺寸
		layoutScaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// Pivots at half the view's own width and height, so the layout grows from its center from
		// zero to full size over two seconds; the animation is only stored in the field, and a
		// caller must start it on a view.
		layoutScaleAnimation.setDuration(2000);
		// 设置为true,表示动画执行完以后停留在动画结束状态
		layoutScaleAnimation.setFillAfter(true);

		// All three callbacks are empty, so the end of the scale triggers nothing further.
		layoutScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});
	}

	/**
	 * Reverse of layoutScaleAnimation, shrinking from full size to nothing about the center; it
	 * writes the same field, so whichever of the two builders ran last decides what the field
	 * holds.
	 */
	private void layoutScaleAnimationout() {
		// 前四个参数：开始的伸缩尺寸和结束的伸缩尺寸
		layoutScaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		layoutScaleAnimation.setDuration(2000);
		// 设置为true,表示动画执行完以后停留在动画结束状态
		layoutScaleAnimation.setFillAfter(true);

		layoutScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});
	}

	/**
	 * 对话框选择
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		AlertDialog alertDialog;

		// Builds the quit confirmation for DIALOG_QUIT and returns null for any other id.
		switch (id) {
		case DIALOG_QUIT:
			alertDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.quit_title)
					.setMessage(R.string.quit_message)
					.setPositiveButton(R.string.quit_yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Location updates started through the application are stopped
									// before killApp runs, and the dialog is dismissed afterwards.
									appContext.stopLocation();
									killApp();
									dismissDialog(DIALOG_QUIT);
								}
							})
					.setNegativeButton(R.string.quit_no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Declining only closes the dialog and leaves the activity as
									// it was.
									dialog.dismiss();
								}
							}).create();

			break;

		default:
			alertDialog = null;
		}

		return alertDialog;
	}

	/**
	 * 捕获后退事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Stays true for the intercepted Back press, which marks that key event as consumed.
		boolean result = true;

		// Only the first Back event is intercepted; auto-repeat events from a held key (repeat
		// count above zero) and all other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			showDialog(DIALOG_QUIT);
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * 友盟统计组件SDK相关
	 */
	@Override
	protected void onResume() {
		// Reports the screen as resumed to MobclickAgent before the base resume; onPause reports
		// the matching pause.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * 友盟统计组件SDK相关
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	/**
	 * Fetches line data off the UI thread and binds it to the screen; lineImp and LineMessage are
	 * written in doInBackground and read in onPostExecute, where a null LineMessage means the
	 * fetch failed.
	 */
	public class LoadBindData extends AsyncTask<String, String, String> {
		LineImp lineImp = null;
		List<MetroLineImp> LineMessage = null;

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the fetch; without a network connection it calls
			// setNetWork instead of the base implementation.
			if (!isNetworkAvailable()) {
				setNetWork();
				return;
			} else
				super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// The city is fixed and the fetch runs on a worker thread; the String result is always
			// null because the outcome travels through the fields.
			String cityName = "苏州";
			lineImp = RestService.getMetroLine(cityName);
			// A null response leaves LineMessage null, which sends onPostExecute down the retry
			// path.
			if (lineImp != null) {
				LineMessage = lineImp.getLineMessage();
			} else {
				LineMessage = null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			if (LineMessage != null) {
				// Success path: swap the progress panel for the content and load the map before
				// binding the list.
				progressRelativeLayout.setVisibility(View.GONE);
				contentlayout.setVisibility(View.VISIBLE);
				ImageSet();
				MotroLineAdapter adapter = new MotroLineAdapter(
						MetroLineAcitivity.this);
				listView = (ListView) findViewById(R.id.ui_motro_line_list);
				List<Map<String, String>> listitem = new ArrayList<Map<String, String>>();
				// Each line becomes a map keyed lineName, lineStation, ID and State; for example,
				// a line from A to B gets lineStation "A←→B". State is turned into a String by
				// concatenation so it can travel as an intent extra.
				for (MetroLineImp obj : LineMessage) {
					Map<String, String> map = new HashMap<String, String>();
					String stationName = obj.getF_StartStation() + "←→"
							+ obj.getF_EndStation();
					map.put("lineName", obj.getF_Name());
					map.put("lineStation", stationName);
					map.put("ID", obj.getF_LineID());
					map.put("State", obj.getF_State() + "");
					listitem.add(map);
				}
				// 添加头部
				if (lineImp.getNewTitle() != null
						&& lineImp.getNewTitle().length() > 0) {
					// The header is added before setAdapter below, because older platform versions
					// reject headers added after an adapter is set.
					headView = mLI.inflate(R.layout.ui_merto_line_head, null);
					listView.addHeaderView(headView);
					TextView m_title = (TextView) headView
							.findViewById(R.id.ui_metro_line_name_head);
					m_title.setText(lineImp.getNewTitle());

				}
				adapter.setItems(listitem);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// Clicks arrive with list positions, which count the header row when it exists.
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@SuppressWarnings("unchecked")
					@Override
					public void onItemClick(AdapterView<?> parent, View arg1,
							int position, long arg3) {
						ListView listView = (ListView) parent;
						// With a header present, position 0 is the header, and it opens the news
						// screen with the title, content and date.
						if (lineImp.getNewTitle() != null
								&& lineImp.getNewTitle().length() > 0
								&& position == 0) {
							Intent intent = new Intent();
							intent.putExtra("newTitle", lineImp.getNewTitle());
							intent.putExtra("newContent",
									lineImp.getNewContent());
							intent.putExtra("newDate", lineImp.getNewDate());
							intent.setClass(MetroLineAcitivity.this,
									LineNewsActivity.class);
							startActivity(intent);
						} else {
							// getItemAtPosition adjusts for the header, so with a header position
							// 1 returns the first line's map; the cast relies on the adapter
							// handing back the maps given to setItems.
							Map<String, String> map = (Map<String, String>) listView
									.getItemAtPosition(position);
							String Id = map.get("ID");
							String Name = map.get("lineName");
							String state = map.get("State");
							Intent intent = new Intent();
							intent.putExtra("ID", Id);
							intent.putExtra("lineName", Name);
							intent.putExtra("State", state);

							intent.setClass(MetroLineAcitivity.this,
									MainActivity.class);
							startActivity(intent);
						}
					}
				});
			} else {
				// Failure path: show the panel with the spinner hidden and the button relabelled,
				// so the user can start a new task.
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
