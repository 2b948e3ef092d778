/*
 * Drives the line screen (MainActivity) through AppDriver, opening it from the line list in each
 * test, and checks its title, station rows and their icons, the item click that opens a station's
 * exits, the sort button, the map tab and back. Checks read both the screen's views and the app
 * object's cached station lists. The service is switched off or on, or a GPS fix is simulated, at
 * the point in each test where it changes what the screen loads. The private helpers only read
 * views: the heading text, the ListView inside the list tab and the drawable resource a row's
 * state icon was built from.
 */
package com.dorledex;

import static com.dorledex.AppDriver.back;
import static com.dorledex.AppDriver.lineList;
import static com.dorledex.AppDriver.lineScreen;
import static com.dorledex.AppDriver.next;
import static com.dorledex.AppDriver.row;
import static com.dorledex.AppDriver.stations;
import static com.dorledex.AppDriver.texts;
import static com.dorledex.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;


import metroinfo.MetroInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The line screen: title, station list, sort, map tab and back, each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LineScreenTest extends AppDriver {
	/**
	 * Reads the heading of an open line screen, which holds the line name plus any state suffix.
	 */
	private static String title(MainActivity line) {
		return ((TextView) line.findViewById(R.id.ui_metro_line_station_name)).getText().toString();
	}

	/**
	 * The station ListView belongs to the list tab's own activity, so it is looked up through
	 * stations(line) rather than on the line screen.
	 */
	private static ListView stationRows(MainActivity line) {
		return (ListView) stations(line).findViewById(R.id.ui_motro_station_list);
	}

	private static int icon(ListView list, int position) {
		// A fresh row view is built for the position with no recycled view, so the icon read
		// belongs to that row alone.
		View row = list.getAdapter().getView(position, null, list);
		// Robolectric's drawable shadow records which resource the background was inflated from,
		// so the result can be compared with an R.drawable id.
		return shadowOf(row.findViewById(R.id.ui_metro_station_state_image).getBackground())
				.getCreatedFromResId();
	}

	@Test
	public void titleMarksLinesUnderConstructionAndPlanned() throws Exception {
		MetroLineAcitivity lines = lineList();
		assertEquals("1号线", title(lineScreen(lines, 1)));
		assertEquals("3号线(建设中)", title(lineScreen(lines, 3)));
		assertEquals("5号线(规划中)", title(lineScreen(lines, 5)));
	}

	@Test
	public void withoutAFixStationsAreMeasuredFromTheDefaultPointAndOpenTheirExits() throws Exception {
		MainActivity line = lineScreen(lineList(), 1);
		ListView list = stationRows(line);
		// Six stations; the near icon marks the row nearest the default point (row 2) and the next
		// row has the ordinary icon.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("养育巷 2.43 公里 06:35 22:45", row(list, 2));
		assertEquals(R.drawable.station_near, icon(list, 2));
		assertEquals(R.drawable.staiton_show, icon(list, 3));
		// Both orders are cached on the app object: getStationMessage starts at the line's first
		// station and getRecStationMessage at its last, the same order sort shows.
		assertEquals("木渎", app.getStationMessage().get(0).getF_StationName());
		assertEquals("钟南街", app.getRecStationMessage().get(0).getF_StationName());

		// A null view is enough for the list's item listener; the exits screen's intent must carry
		// the station id, the line id "1" and the station name.
		list.performItemClick(null, 2, 2);
		Intent exits = next(LineDetailedListActivity.class).getIntent();
		assertEquals("S103", exits.getStringExtra("F_StationID"));
		assertEquals("1", exits.getStringExtra("ID"));
		assertEquals("养育巷", exits.getStringExtra("stationName"));
	}

	@Test
	public void withAFixStationsAreMeasuredFromIt() throws Exception {
		MetroLineAcitivity lines = lineList();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.3085);
		fix.setLongitude(120.6185);
		// The fix is simulated after the line list is open but before the line screen, so that
		// screen's rows are measured from it: 乐桥 becomes 0 km and takes the near icon from row 2.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		ListView list = stationRows(lineScreen(lines, 1));
		assertEquals("乐桥 0 公里 06:37 22:47", row(list, 3));
		assertEquals("养育巷 1 公里 06:35 22:45", row(list, 2));
		assertEquals(R.drawable.station_near, icon(list, 3));
		assertEquals(R.drawable.staiton_show, icon(list, 2));
	}

	@Test
	public void withoutDataSortAndMapDoNothingAndRefreshLoads() throws Exception {
		MetroLineAcitivity lines = lineList();
		// The service goes down before the line screen opens, so its first load fails and the
		// cached list stays null.
		service.stop();
		AppDriver.serviceDown();
		MainActivity line = lineScreen(lines, 1);
		LinListActivity stations = stations(line);
		assertEquals("请重新刷新...", ((TextView) stations.findViewById(R.id.ui_poplur_progressText)).getText().toString());
		assertNull(app.getStationMessage());

		// Without data, sort sends no broadcast, and the map button shows a toast and leaves the
		// list tab current.
		line.findViewById(R.id.button_sort).performClick();
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
		line.findViewById(R.id.radio_button1).performClick();
		assertEquals("无数据无法显示地图", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.TAB_LIST, ((TabHost) line.findViewById(R.id.ui_manu_index_tabhost)).getCurrentTabTag());

		// The service comes back only after the failure is shown, so the refresh button is what
		// loads the rows; with no fix the first row is measured from the default point, 7.83 km.
		service = AppDriver.startService(MetroInfoService.defaultData());
		stations.findViewById(R.id.ui_line_list_progressButton).performClick();
		// The adapter is set only once the reload has returned, so the test waits for it instead
		// of reading at once.
		waitFor(() -> stationRows(line).getAdapter() != null);
		assertEquals("木渎 7.83 公里 06:20 22:30", row(stationRows(line), 0));
	}

	@Test
	public void sortAlternatesBetweenReversedAndLineOrder() throws Exception {
		MainActivity line = lineScreen(lineList(), 1);
		// The first press puts the line's last station on top, and the second restores line order.
		line.findViewById(R.id.button_sort).performClick();
		waitFor(() -> row(stationRows(line), 0).startsWith("钟南街"));
		line.findViewById(R.id.button_sort).performClick();
		waitFor(() -> row(stationRows(line), 0).startsWith("木渎"));
		// Each press broadcasts an intent whose count extra numbers it, "1" then "2".
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals("1", sent.get(0).getStringExtra("count"));
		assertEquals("2", sent.get(1).getStringExtra("count"));
	}

	@Test
	public void mapTabShowsAMarkerPerStationAndHidesSort() throws Exception {
		MainActivity line = lineScreen(lineList(), 1);
		TabHost tabs = (TabHost) line.findViewById(R.id.ui_manu_index_tabhost);
		line.findViewById(R.id.radio_button1).performClick();
		// Idling the main looper runs the work the click posted before the tab is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.TAB_MAP, tabs.getCurrentTabTag());
		assertEquals(View.GONE, line.findViewById(R.id.button_sort).getVisibility());
		// The map is a child activity fetched by its tab tag; its map view holds one marker per
		// station, and texts() reads their titles in line order.
		BaiduMapAcitivity map = (BaiduMapAcitivity) line.getLocalActivityManager().getActivity(MainActivity.TAB_MAP);
		assertEquals("木渎\n苏州乐园\n养育巷\n乐桥\n星海广场\n钟南街", texts(map.findViewById(R.id.bmapView)));

		line.findViewById(R.id.radio_button0).performClick();
		assertEquals(MainActivity.TAB_LIST, tabs.getCurrentTabTag());
		assertEquals(View.VISIBLE, line.findViewById(R.id.button_sort).getVisibility());
	}

	@Test
	public void backClearsTheCachedStationsAndClosesTheLineScreen() throws Exception {
		MetroLineAcitivity lines = lineList();
		MainActivity line = lineScreen(lines, 1);
		// Back both finishes the line screen and drops both cached station lists.
		line.findViewById(R.id.button_back).performClick();
		assertTrue(line.isFinishing());
		assertNull(app.getStationMessage());
		assertNull(app.getRecStationMessage());

		// A second line is opened to check that the cache fills again and that back pressed inside
		// the list tab clears it too.
		MainActivity again = lineScreen(lines, 2);
		assertEquals("苏州火车站", app.getStationMessage().get(0).getF_StationName());
		back(stations(again));
		// A tab's finish() closes its ActivityGroup on a device; Robolectric only marks the tab.
		assertTrue(stations(again).isFinishing());
		assertNull(app.getStationMessage());
		assertNull(app.getRecStationMessage());
	}
}
