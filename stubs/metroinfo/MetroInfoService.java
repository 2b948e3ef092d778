package metroinfo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the metro information service (webservice.metro-info.example), which can't be had
 * here: a small HTTP server on loopback that answers the form POSTs RestService sends from its
 * data file, metro-info.json, keeps the vote counts in memory and serves the app package for
 * download. The app keeps its URLs and reaches this server as its HTTP proxy (the JVM's
 * http.proxyHost and http.proxyPort), so requests arrive with absolute URIs.
 */
public class MetroInfoService {
	private final JsonObject data;
	private final HttpServer server;
	/** vote id, then item id, to count */
	private final Map<String, Map<String, Integer>> counts = new HashMap<>();
	/** "device/vote" of each device that has voted on a vote */
	private final Set<String> voted = new HashSet<>();

	public MetroInfoService(JsonObject data) throws IOException {
		this.data = data;
		for (JsonElement vote : data.getAsJsonArray("votes")) {
			Map<String, Integer> items = new HashMap<>();
			for (JsonElement item : vote.getAsJsonObject().getAsJsonArray("items")) {
				items.put(item.getAsString(), 0);
			}
			counts.put(vote.getAsJsonObject().get("F_VoteID").getAsString(), items);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The data file shipped beside this class. */
	public static JsonObject defaultData() {
		return JsonParser.parseReader(new InputStreamReader(
				MetroInfoService.class.getResourceAsStream("metro-info.json"),
				StandardCharsets.UTF_8)).getAsJsonObject();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] reply;
		try {
			if (path.equals("/download/sztv.apk")) {
				reply = MetroInfoService.class.getResourceAsStream("sztv.apk").readAllBytes();
			} else {
				Map<String, String> form = parseForm(exchange.getRequestBody());
				JsonElement answer = answer(path.substring(path.lastIndexOf('/') + 1), form);
				reply = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
			return;
		}
		if (reply == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, reply.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply);
		}
		exchange.close();
	}

	private static Map<String, String> parseForm(InputStream body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		body.transferTo(bytes);
		Map<String, String> form = new HashMap<>();
		for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	/** The reply to one service method, or null for an unknown method or vote. */
	private synchronized JsonElement answer(String method, Map<String, String> form) {
		switch (method) {
		case "getMetroLine":
			return metroLine(form.get("city"));
		case "getRealBaiduStation":
			return stations(form.get("F_LineID"), Double.parseDouble(form.get("F_Lat")),
					Double.parseDouble(form.get("F_Lng")), "2".equals(form.get("ReverOrder")));
		case "getExits":
			return listFor("exits", form.get("F_StationID"));
		case "getBusStopMessage":
			return textRows("busStops", form.get("F_StationID"), "F_BusStopID", "F_ExitName");
		case "getShopMessage":
			return textRows("shops", form.get("F_StationID"), "F_shopID", "F_shopContent");
		case "getListVoteid":
			return openVotes(form.get("deviceid"));
		case "getVoteid":
			return vote(form.get("voteid"));
		case "mobileVote":
			return mobileVote(form.get("voteid"), form.get("voteitemid"), form.get("deviceid"));
		default:
			return null;
		}
	}

	private JsonObject metroLine(String city) {
		JsonObject reply = new JsonObject();
		JsonArray lines = new JsonArray();
		reply.add("LineMessage", lines);
		JsonObject cityData = data.getAsJsonObject("cities").getAsJsonObject(city);
		if (cityData == null) {
			return reply;
		}
		for (JsonElement element : cityData.getAsJsonArray("lines")) {
			JsonObject line = element.getAsJsonObject();
			JsonArray stations = line.getAsJsonArray("stations");
			JsonObject row = new JsonObject();
			row.add("F_LineID", line.get("F_LineID"));
			row.add("F_Name", line.get("F_Name"));
			row.add("F_State", line.get("F_State"));
			row.add("F_StartStation", stations.get(0).getAsJsonObject().get("F_StationName"));
			row.add("F_EndStation",
					stations.get(stations.size() - 1).getAsJsonObject().get("F_StationName"));
			lines.add(row);
		}
		JsonObject news = cityData.getAsJsonObject("news");
		if (news != null) {
			for (String key : news.keySet()) {
				reply.add(key, news.get(key));
			}
		}
		return reply;
	}

	/** The line's stations with their distance in metres from (lat, lng); only the nearest is near. */
	private JsonArray stations(String lineId, double lat, double lng, boolean reversed) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement city : data.getAsJsonObject("cities").asMap().values()) {
			for (JsonElement line : city.getAsJsonObject().getAsJsonArray("lines")) {
				if (line.getAsJsonObject().get("F_LineID").getAsString().equals(lineId)) {
					for (JsonElement station : line.getAsJsonObject().getAsJsonArray("stations")) {
						rows.add(station.getAsJsonObject().deepCopy());
					}
				}
			}
		}
		JsonObject nearest = null;
		for (JsonObject row : rows) {
			double distance = metres(lat, lng, row.get("F_Lat").getAsDouble(),
					row.get("F_Lng").getAsDouble());
			row.addProperty("F_Distance", distance);
			row.addProperty("F_isNear", 0);
			if (nearest == null || distance < nearest.get("F_Distance").getAsDouble()) {
				nearest = row;
			}
		}
		if (nearest != null) {
			nearest.addProperty("F_isNear", 1);
		}
		JsonArray reply = new JsonArray();
		for (int i = 0; i < rows.size(); i++) {
			reply.add(rows.get(reversed ? rows.size() - 1 - i : i));
		}
		return reply;
	}

	/** Great-circle distance on a sphere of the earth's mean radius. */
	static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	private JsonArray listFor(String table, String stationId) {
		JsonArray rows = data.getAsJsonObject(table).getAsJsonArray(stationId);
		return rows == null ? new JsonArray() : rows;
	}

	/** Rows of one text each, numbered per station. */
	private JsonArray textRows(String table, String stationId, String idField, String textField) {
		JsonArray reply = new JsonArray();
		JsonArray texts = listFor(table, stationId);
		for (int i = 0; i < texts.size(); i++) {
			JsonObject row = new JsonObject();
			row.addProperty(idField, stationId + "-" + (i + 1));
			row.add(textField, texts.get(i));
			reply.add(row);
		}
		return reply;
	}

	private JsonObject openVotes(String deviceId) {
		List<String> open = new ArrayList<>();
		for (JsonElement vote : data.getAsJsonArray("votes")) {
			String voteId = vote.getAsJsonObject().get("F_VoteID").getAsString();
			if (!voted.contains(deviceId + "/" + voteId)) {
				open.add(voteId);
			}
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("F_VoteID", String.join(",", open));
		return reply;
	}

	private JsonObject vote(String voteId) {
		for (JsonElement vote : data.getAsJsonArray("votes")) {
			if (vote.getAsJsonObject().get("F_VoteID").getAsString().equals(voteId)) {
				JsonObject reply = new JsonObject();
				reply.addProperty("F_VoteID", voteId);
				reply.add("F_Title", vote.getAsJsonObject().get("F_Title"));
				reply.add("F_Items", new Gson().toJsonTree(counts.get(voteId)));
				return reply;
			}
		}
		return null;
	}

	/** Counts one vote per device and vote; F_State tells whether this one was counted. */
	private JsonObject mobileVote(String voteId, String itemId, String deviceId) {
		Map<String, Integer> items = counts.get(voteId);
		boolean counted = items != null && items.containsKey(itemId)
				&& voted.add(deviceId + "/" + voteId);
		if (counted) {
			items.put(itemId, items.get(itemId) + 1);
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("F_State", counted ? 1 : 0);
		return reply;
	}
}
