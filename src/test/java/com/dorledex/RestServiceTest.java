/*
 * Calls RestService's three vote methods directly against the service AppDriver starts, checking
 * the parsed replies, and checks that each gives null after AppDriver.serviceDown. Replies are
 * turned into JSON trees so their fields are read by the names the service sent.
 */
package com.dorledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorledex.Utils.RestService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import metroinfo.MetroInfoService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** RestService's vote calls, which no screen makes yet. */
@RunWith(RobolectricTestRunner.class)
public class RestServiceTest {

	/**
	 * Runs after each test, including the one that starts no service, so whatever
	 * AppDriver.clearProxy resets does not carry into the next test.
	 */
	@After
	public void clearProxy() {
		AppDriver.clearProxy();
	}

	/** The parsed reply's fields, which the app itself never reads. */
	private static JsonObject parsed(Object reply) {
		// Gson serialises the reply object back to a tree, so fields are read without the reply
		// class's getters.
		return new Gson().toJsonTree(reply).getAsJsonObject();
	}

	@Test
	public void voteCallsReturnTheServicesParsedReplyOnePerDevice() throws Exception {
		MetroInfoService service = AppDriver.startService(MetroInfoService.defaultData());
		// The server is stopped in finally so a failed assertion does not leave it running.
		try {
			assertEquals("1,2", parsed(RestService.getListVoteid("device-a", "1.5")).get("F_VoteID").getAsString());
			// Worked case: device-a's vote for item 2 counts (1), its second vote on vote 1 is
			// refused (0), and device-b's vote for item 3 counts. This leaves items 1, 2 and 3 at
			// 0, 1 and 1, and device-a with only vote "2" open.
			assertEquals(1, parsed(RestService.getmobileVote("1", "2", "device-a")).get("F_State").getAsInt());
			assertEquals(0, parsed(RestService.getmobileVote("1", "3", "device-a")).get("F_State").getAsInt());
			assertEquals(1, parsed(RestService.getmobileVote("1", "3", "device-b")).get("F_State").getAsInt());
			JsonObject vote = parsed(RestService.getVoteid("device-a", "1.5", "1"));
			assertEquals("您对地铁服务满意吗？", vote.get("F_Title").getAsString());
			JsonObject counts = vote.getAsJsonObject("F_Items");
			assertEquals(0, counts.get("1").getAsInt());
			assertEquals(1, counts.get("2").getAsInt());
			assertEquals(1, counts.get("3").getAsInt());
			assertEquals("2", parsed(RestService.getListVoteid("device-a", "1.5")).get("F_VoteID").getAsString());
			// An unknown vote id gives null, not an empty reply.
			assertNull(RestService.getVoteid("device-a", "1.5", "9"));
		} finally {
			service.stop();
		}
	}

	@Test
	public void voteCallsReturnNullWhenTheServiceIsDown() throws Exception {
		AppDriver.serviceDown();
		assertNull(RestService.getListVoteid("device-a", "1.5"));
		assertNull(RestService.getVoteid("device-a", "1.5", "1"));
		assertNull(RestService.getmobileVote("1", "2", "device-a"));
	}
}
