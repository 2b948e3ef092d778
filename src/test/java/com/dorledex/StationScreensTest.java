package com.dorledex;

import static com.dorledex.AppDriver.lineList;
import static com.dorledex.AppDriver.lineScreen;
import static com.dorledex.AppDriver.loaded;
import static com.dorledex.AppDriver.row;
import static com.dorledex.AppDriver.stations;
import static com.dorledex.AppDriver.texts;
import static com.dorledex.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorledex.Utils.CheckVersionUpdateUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import metroinfo.MetroInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

/** A station's exits, bus stops and shops, and the app download, each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StationScreensTest extends AppDriver {
	/** The exits of the station in the given row of line 1. */
	private static LineDetailedListActivity exits(int station) throws Exception {
		ListView list = (ListView) stations(lineScreen(lineList(), 1)).findViewById(R.id.ui_motro_station_list);
		list.performItemClick(null, station, station);
		return loaded(LineDetailedListActivity.class, R.id.ui_poplur_progressRelativeLayout);
	}

	private static View footer(Activity screen, int list) {
		ListView rows = (ListView) screen.findViewById(list);
		// The footer with the buttons is the adapter's last item, so its view is built from
		// position count - 1.
		return rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows);
	}

	private static LineBusStop busStops(LineDetailedListActivity exits) {
		// The bus stop and shop screens are opened by different footer buttons but waited on
		// through the same layout id.
		footer(exits, R.id.detailedlist).findViewById(R.id.detailded_button1).performClick();
		return loaded(LineBusStop.class, R.id.ui_poplur_nearbyLayout);
	}

	private static LineSationNearby shops(LineDetailedListActivity exits) {
		footer(exits, R.id.detailedlist).findViewById(R.id.detailded_nearby).performClick();
		return loaded(LineSationNearby.class, R.id.ui_poplur_nearbyLayout);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void exitsListTheStationsExitsAndTheFooterOpensBusStopsAndShops() throws Exception {
		LineDetailedListActivity exits = exits(3);
		assertEquals("乐桥", text(exits, R.id.ui_metro_line_Main_title));
		ListView list = (ListView) exits.findViewById(R.id.detailedlist);
		// Three items: two exits, then the footer row.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("1号口 人民路、观前街", row(list, 0));
		assertEquals("2号口 干将东路、乐桥", row(list, 1));

		LineBusStop busStops = busStops(exits);
		// The station id travels on the intent, S104 for row 3.
		assertEquals("S104", busStops.getIntent().getStringExtra("F_StationID"));
		assertEquals("乐桥", text(busStops, R.id.ui_metro_line_Main_title));
		ListView busRows = (ListView) busStops.findViewById(R.id.nearby_list);
		assertEquals("1号口 游1路、游2路、1路", row(busRows, 0));
		assertEquals("2号口 2路", row(busRows, 1));

		LineSationNearby shops = shops(exits);
		assertEquals("S104", shops.getIntent().getStringExtra("F_StationID"));
		ListView shopRows = (ListView) shops.findViewById(R.id.nearby_list);
		// Two items: one shop plus the footer.
		assertEquals(2, shopRows.getAdapter().getCount());
		assertEquals("观前街 苏州老字号商业街", row(shopRows, 0));

		// The suggestion button is pressed only to show it leaves the screen open until back
		// finishes it.
		exits.findViewById(R.id.button_suggestion).performClick();
		exits.findViewById(R.id.button_back).performClick();
		assertTrue(exits.isFinishing());
	}

	@Test
	public void stationsWithoutDataShowTheirNotices() throws Exception {
		// Row 5 has no exits, so its notice shows and the list is gone; row 2 has exits but no bus
		// stops or shops.
		LineDetailedListActivity noExits = exits(5);
		assertTrue(noExits.findViewById(R.id.no_export).isShown());
		assertEquals(View.GONE, noExits.findViewById(R.id.detailedlist).getVisibility());

		LineDetailedListActivity exits = exits(2);
		LineBusStop busStops = busStops(exits);
		assertTrue(busStops.findViewById(R.id.nobusstop).isShown());
		assertEquals("暂无公交线路", text(busStops, R.id.nobusstop));
		LineSationNearby shops = shops(exits);
		assertTrue(shops.findViewById(R.id.nobusstop).isShown());
		assertEquals("暂无商铺信息", text(shops, R.id.nobusstop));
	}

	@Test
	public void busStopAndShopRowsWithAMissingPartOrNoTextShowNoEarlierRowsText() throws Exception {
		JsonObject data = MetroInfoService.defaultData();
		// For S104, the second bus stop has nothing after its colon, the second shop has no colon,
		// and each list ends with a null entry.
		data.getAsJsonObject("busStops").add("S104", JsonParser.parseString("[\"1号口：1路\", \"2号口：\", null]"));
		data.getAsJsonObject("shops").add("S104", JsonParser.parseString("[\"观前街：商业街\", \"人民商场\", null]"));
		// The running service is replaced so the screens opened below read the changed data.
		service.stop();
		service = AppDriver.startService(data);
		LineDetailedListActivity exits = exits(3);
		ListView[] lists = { (ListView) busStops(exits).findViewById(R.id.nearby_list),
				(ListView) shops(exits).findViewById(R.id.nearby_list) };
		String[] second = { "2号口", "人民商场" };
		for (int i = 0; i < lists.length; i++) {
			// Row 0's view is passed as the recycled view for rows 1 and 2, so any row 0 text a
			// later row fails to overwrite would show. Row 1 must show only its first part, and
			// the null row nothing.
			View recycled = lists[i].getAdapter().getView(0, null, lists[i]);
			assertEquals(second[i], texts(lists[i].getAdapter().getView(1, recycled, lists[i])));
			assertEquals("", texts(lists[i].getAdapter().getView(2, recycled, lists[i])));
		}
	}

	@Test
	public void failedLoadsOfferRefreshWhichLoadsAgain() throws Exception {
		ListView line = (ListView) stations(lineScreen(lineList(), 1)).findViewById(R.id.ui_motro_station_list);
		// The first exits screen loads while the service is up, so its footer buttons exist for
		// the bus stop and shop screens opened after the service goes down.
		line.performItemClick(null, 3, 3);
		LineDetailedListActivity exits = loaded(LineDetailedListActivity.class, R.id.ui_poplur_progressRelativeLayout);
		service.stop();
		AppDriver.serviceDown();
		// The second click opens a new exits screen whose load fails.
		line.performItemClick(null, 3, 3);
		Activity[] screens = { loaded(LineDetailedListActivity.class, R.id.ui_poplur_progressRelativeLayout),
				busStops(exits), shops(exits) };
		int[] lists = { R.id.detailedlist, R.id.nearby_list, R.id.nearby_list };
		// The service returns before any refresh is pressed, so each refresh should load.
		service = AppDriver.startService(MetroInfoService.defaultData());
		for (int i = 0; i < screens.length; i++) {
			Activity screen = screens[i];
			assertEquals("请重新刷新数据", text(screen, R.id.ui_poplur_progressText));
			screen.findViewById(R.id.ui_poplur_progressButton).performClick();
			ListView list = (ListView) screen.findViewById(lists[i]);
			// The footer alone gives a count of 1, so a count above 1 means real rows arrived.
			waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
			assertFalse(row(list, 0).isEmpty());
		}
	}

	@Test
	public void downloadSavesThePackageAndOpensTheInstallerUnlessItFails() throws Exception {
		// AsyncTasks run inline on the calling thread, so the download's background work finishes
		// within performClick, and idle() runs only what it posted to the main thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		LineBusStop busStops = busStops(exits(3));
		View download = footer(busStops, R.id.nearby_list).findViewById(R.id.down_button);
		// The package is expected in the app's private files directory as sztv.apk.
		File apk = RuntimeEnvironment.getApplication().getFileStreamPath("sztv.apk");

		service.stop();
		AppDriver.serviceDown();
		// With the service down the download fails: no installer starts and no file is left
		// behind.
		download.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(busStops).getNextStartedActivity());
		assertFalse(apk.exists());

		service = AppDriver.startService(MetroInfoService.defaultData());
		download.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// On success the view intent has the package-archive type and points at the saved file,
		// whose bytes equal the sztv.apk resource the service serves.
		Intent install = shadowOf(busStops).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		assertArrayEquals(MetroInfoService.class.getResourceAsStream("sztv.apk").readAllBytes(),
				Files.readAllBytes(apk.toPath()));

		// What the splash does with a package left over from a download.
		new CheckVersionUpdateUtils(busStops, 0).delFile(apk.getPath());
		assertFalse(apk.exists());
	}
}
