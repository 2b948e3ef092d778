package com.dorledex;

import metroinfo.MetroInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (not a test; the build's test run leaves it out): launches the app as a
 * launcher does, in Robolectric with the stub metro information service running, lets the splash
 * end and prints the texts of the screen it reaches. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MetroInfoService service = AppDriver.startService(MetroInfoService.defaultData());
		try {
			MetroLineAcitivity screen = AppDriver.lineList();
			System.out.println(AppDriver.texts(screen.getWindow().getDecorView()));
		} finally {
			service.stop();
			AppDriver.clearProxy();
		}
	}
}
