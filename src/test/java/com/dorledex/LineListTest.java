/*
 * Runs the splash, the line list, the news and quitting through AppDriver, each test starting from
 * the launcher against the stub service started in setup. A test that needs other data or a dead
 * service stops that stub and starts another before launching, because the proxy properties point
 * at whichever stub started last. Time passes only as the test idles the main looper, and touch
 * builds multi-finger events from x,y pairs.
 */
package com.dorledex;

import static com.dorledex.AppDriver.back;
import static com.dorledex.AppDriver.launch;
import static com.dorledex.AppDriver.lineList;
import static com.dorledex.AppDriver.next;
import static com.dorledex.AppDriver.row;
import static com.dorledex.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorledex.ImageviewZoom.GestureImageView;
import com.google.gson.JsonObject;

import metroinfo.MetroInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

/** The splash, the line list, the news and quitting, each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LineListTest extends AppDriver {
	@Test
	public void splashFadesInIgnoringBackStartsLocationThenOpensTheLineList() throws Exception {
		// With frames paused, animation advances only as the test idles the looper by frame
		// delays, so the fade cannot end and close the splash before back is tried.
		ShadowChoreographer.setPaused(true);
		Activity splash = launch();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.3085);
		fix.setLongitude(120.6185);
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// The fix reaches the application's listener only if the splash has started location
		// updates, so the stored coordinates prove it did.
		shadowOf(manager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Delta 0: the values must come through unchanged.
		assertEquals(31.3085, app.getLat(), 0);
		assertEquals(120.6185, app.getLng(), 0);

		Animation fade = splash.findViewById(R.id.ui_animation_ll).getAnimation();
		assertTrue(fade instanceof AlphaAnimation);
		assertEquals(3000, fade.getDuration());
		back(splash);
		// Back during the fade must leave the splash open.
		assertFalse(splash.isFinishing());
		// Steps one frame at a time, up to 1000 frames, so a splash that never finishes fails the
		// next assertion instead of looping forever.
		for (int frame = 0; frame < 1000 && !splash.isFinishing(); frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
		}
		assertTrue(splash.isFinishing());
		next(MetroLineAcitivity.class);
	}

	@Test
	public void splashBackgroundIsTheLastIconWhenTheFolderHasOne() throws Exception {
		View plain = launch().findViewById(R.id.ui_animation_ll);
		// Without an icon folder on external storage, the background is a plain colour.
		assertTrue(plain.getBackground() instanceof ColorDrawable);

		// Any image works here: the line_one resource is copied into the folder as bg.png, and a
		// fresh launch must show it as a bitmap background.
		File icons = new File(Environment.getExternalStorageDirectory(), "SA_icon");
		icons.mkdirs();
		try (InputStream in = app.getResources().openRawResource(R.drawable.line_one);
				FileOutputStream out = new FileOutputStream(new File(icons, "bg.png"))) {
			in.transferTo(out);
		}
		View changed = launch().findViewById(R.id.ui_animation_ll);
		assertTrue(changed.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void lineListShowsTheStubsLinesWithTheirImagesAndTheZoomableMap() throws Exception {
		MetroLineAcitivity lines = lineList();
		ListView list = (ListView) lines.findViewById(R.id.ui_motro_line_list);
		// Six rows: the news header at position 0, then the five lines, each shown as its name and
		// start←→end.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("1号线 木渎←→钟南街", row(list, 1));
		assertEquals("5号线 太湖香山←→阳澄湖南", row(list, 5));
		// Both the fourth and the fifth line are expected with the line_four image.
		int[] images = { R.drawable.line_one, R.drawable.line_two, R.drawable.line_three,
				R.drawable.line_four, R.drawable.line_four };
		for (int line = 0; line < images.length; line++) {
			// line + 1 skips the news header row.
			View row = list.getAdapter().getView(line + 1, null, list);
			ImageView image = (ImageView) row.findViewById(R.id.ui_metro_line_name_image);
			assertEquals(images[line], shadowOf(image.getBackground()).getCreatedFromResId());
		}

		GestureImageView map = (GestureImageView) lines.findViewById(R.id.image);
		assertTrue(map.getDrawable() != null);
		map.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 100));
		// The second finger's index 1 goes into the action's pointer-index bits, as
		// ACTION_POINTER_DOWN requires.
		map.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN
				| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 100, 500, 100));
		// The fingers move apart evenly and end at (0,100) and (700,100). The midpoint therefore
		// stays at (350,100) and the pan adds nothing, while the span grows from 300 to 700.
		for (int spread = 50; spread <= 200; spread += 50) {
			map.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200 - spread, 100, 500 + spread, 100));
		}
		float[] zoomed = new float[9];
		map.getImageMatrix().getValues(zoomed);
		// Only a lower bound is checked, against a span that grows about 2.3 times.
		assertTrue(zoomed[Matrix.MSCALE_X] > 1.5f);
		// Both fingers shift by (50,60) and the span stays 700. The midpoint moves from (350,100)
		// to (400,160), so the translation grows by exactly that and the scale stays the same.
		map.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 160, 750, 160));
		float[] panned = new float[9];
		map.getImageMatrix().getValues(panned);
		assertEquals(zoomed[Matrix.MSCALE_X], panned[Matrix.MSCALE_X], 0.001f);
		assertEquals(zoomed[Matrix.MTRANS_X] + 50, panned[Matrix.MTRANS_X], 0.001f);
		assertEquals(zoomed[Matrix.MTRANS_Y] + 60, panned[Matrix.MTRANS_Y], 0.001f);
	}

	/**
	 * Builds one touchscreen event from x,y pairs, one finger per pair with ids 0, 1 and so on;
	 * (50,160,750,160) gives two fingers.
	 */
	private static MotionEvent touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// The values after the coordinates are meta state, button state, x and y precision, device
		// id and edge flags, then the source and the flags.
		return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, count, properties,
				coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	@Test
	public void failedLoadOffersRefreshWhichLoadsAgain() throws Exception {
		// serviceDown leaves the proxy on a port where nothing listens, so the load fails.
		service.stop();
		AppDriver.serviceDown();
		MetroLineAcitivity lines = lineList();
		TextView progress = (TextView) lines.findViewById(R.id.ui_poplur_progressText);
		TextView refresh = (TextView) lines.findViewById(R.id.ui_poplur_progressButton);
		assertEquals("请重新刷新...", progress.getText().toString());
		assertEquals("刷新", refresh.getText().toString());
		assertFalse(lines.findViewById(R.id.station_content).isShown());

		// The new stub points the proxy at itself before refresh, so the second load succeeds.
		service = AppDriver.startService(MetroInfoService.defaultData());
		refresh.performClick();
		waitFor(() -> lines.findViewById(R.id.station_content).isShown());
		ListView list = (ListView) lines.findViewById(R.id.ui_motro_line_list);
		assertEquals("1号线 木渎←→钟南街", row(list, 1));
	}

	@Test
	public void withoutNetworkTheDialogOffersTheNetworkSettings() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes the network check fail, which brings up the settings dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		lineList();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.net_message),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button opens the system wireless settings.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS,
				shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void newsHeaderOpensTheNewsAndBackReturns() throws Exception {
		ListView list = (ListView) lineList().findViewById(R.id.ui_motro_line_list);
		assertEquals("地铁1号线延长运营时间", row(list, 0));
		list.performItemClick(null, 0, 0);
		LineNewsActivity news = next(LineNewsActivity.class);
		assertEquals("地铁1号线延长运营时间", ((TextView) news.findViewById(R.id.content_title)).getText().toString());
		assertEquals("2026-12-01", ((TextView) news.findViewById(R.id.content_data)).getText().toString());
		// Compared exactly, the leading full-width spaces included.
		assertEquals("　　自12月1日起，1号线末班车延后至22:30发车。",
				((TextView) news.findViewById(R.id.content_content)).getText().toString());
		news.findViewById(R.id.button_back).performClick();
		assertTrue(news.isFinishing());
	}

	@Test
	public void withoutNewsTheFirstRowIsTheFirstLine() throws Exception {
		service.stop();
		JsonObject data = MetroInfoService.defaultData();
		// Without the city's news entry no header row is added, so row 0 is the first line.
		data.getAsJsonObject("cities").getAsJsonObject("苏州").remove("news");
		service = AppDriver.startService(data);
		ListView list = (ListView) lineList().findViewById(R.id.ui_motro_line_list);
		assertEquals(5, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals("1号线", next(MainActivity.class).getIntent().getStringExtra("lineName"));
	}

	@Test
	public void lineRowOpensTheLineScreenWithItsIdNameAndState() throws Exception {
		ListView list = (ListView) lineList().findViewById(R.id.ui_motro_line_list);
		list.performItemClick(null, 3, 3);
		MainActivity line = next(MainActivity.class);
		// Row 3 is the third line, with the header row counted; the extras are all strings.
		assertEquals("3", line.getIntent().getStringExtra("ID"));
		assertEquals("3号线", line.getIntent().getStringExtra("lineName"));
		assertEquals("2", line.getIntent().getStringExtra("State"));
	}

	@Test
	public void backAsksBeforeQuittingAndYesStopsLocationAndEndsTheApp() throws Exception {
		MetroLineAcitivity lines = lineList();
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Registered update listeners show that location updates are running before the quit.
		assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
		back(lines);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.quit_title), shadowOf(dialog).getTitle().toString());
		assertEquals(app.getString(R.string.quit_message), shadowOf(dialog).getMessage().toString());
		// The negative button only closes the dialog; the list stays open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(lines.isFinishing());

		back(lines);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Yes removes the location listener, kills the process, finishes the list and starts no
		// other screen.
		assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(lines.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
