package com.dorledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorledex.Utils.BaseAppliction;
import com.google.gson.JsonObject;

import metroinfo.MetroInfoService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its user does, from the launcher entry, against the stub metro information
 * service reached as the JVM's HTTP proxy. Screen tests extend it to get a running service.
 */
public class AppDriver {
	/** The stub service each test starts with; a test may stop it and start another. */
	protected MetroInfoService service;
	protected BaseAppliction app;

	@Before
	public void setUpService() throws IOException {
		service = startService(MetroInfoService.defaultData());
		app = (BaseAppliction) RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDownService() {
		service.stop();
		clearProxy();
	}

	/** Starts the stub service on loopback and points the JVM's HTTP proxy at it. */
	public static MetroInfoService startService(JsonObject data) throws IOException {
		MetroInfoService service = new MetroInfoService(data);
		System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(service.getPort()));
		return service;
	}

	/** A proxy port where nothing answers: the service is down. */
	public static void serviceDown() throws IOException {
		startService(MetroInfoService.defaultData()).stop();
	}

	public static void clearProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Starts the manifest's launcher activity the way a launcher does. */
	public static Activity launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dorledex");
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Starts the activity the app asked for last, which must be of the expected class. */
	public static <T extends Activity> T next(Class<T> expected) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** From the launcher through the splash to the loaded line list. */
	public static MetroLineAcitivity lineList() throws ClassNotFoundException {
		assertTrue(launch().isFinishing());
		MetroLineAcitivity lines = next(MetroLineAcitivity.class);
		waitFor(() -> lines.findViewById(R.id.station_content).isShown()
				|| lines.findViewById(R.id.ui_poplur_progressButton).isShown());
		return lines;
	}

	/** Taps a row of the line list and returns the line screen once its station list has loaded. */
	public static MainActivity lineScreen(MetroLineAcitivity lines, int row) {
		((ListView) lines.findViewById(R.id.ui_motro_line_list)).performItemClick(null, row, row);
		MainActivity line = next(MainActivity.class);
		waitFor(() -> stations(line).findViewById(R.id.ui_list_title).getVisibility() == View.VISIBLE
				|| stations(line).findViewById(R.id.ui_line_list_progressButton).getVisibility() == View.VISIBLE);
		return line;
	}

	/** The station list in the line screen's first tab. */
	public static LinListActivity stations(MainActivity line) {
		return (LinListActivity) line.getLocalActivityManager().getActivity(MainActivity.TAB_LIST);
	}

	/** Starts the screen the app asked for last and waits until its load ends, hiding the bar. */
	public static <T extends Activity> T loaded(Class<T> expected, int bar) {
		T screen = next(expected);
		waitFor(() -> screen.findViewById(bar).getVisibility() == View.GONE
				|| screen.findViewById(R.id.ui_poplur_progressButton).getVisibility() == View.VISIBLE);
		return screen;
	}

	/** Presses and releases the back key. */
	public static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The texts a visible view shows, a list's rows included, one to a line. */
	public static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		List<String> texts = new ArrayList<>();
		if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
			for (int i = 0; i < ((ListView) view).getAdapter().getCount(); i++) {
				texts.add(row((ListView) view, i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.add(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		texts.removeIf(String::isEmpty);
		return String.join("\n", texts);
	}

	/** The texts of a list's row on one line, header and footer rows counted. */
	public static String row(ListView list, int position) {
		return texts(list.getAdapter().getView(position, null, list)).replace('\n', ' ');
	}
}
