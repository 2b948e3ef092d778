/*
 * Wraps the metro web service: each static method puts its arguments into a form-field map, posts
 * it to a base URL plus a method name through HttpClientContext.executePost with the shared
 * connect and read timeouts, and parses the JSON reply with JSONUtils.fromJson into the type named
 * by a Gson TypeToken. Line, station, exit, bus-stop and shop calls use the train-info base URL,
 * and the vote calls use the vote base URL. No state is kept between calls. Any exception during
 * the post or the parse is logged and turns into a null return, so callers must check for null.
 */
package com.dorledex.Utils;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.wisese.entity.BusStopMessageImp;
import com.wisese.entity.ExitMessageImp;
import com.wisese.entity.LineImp;
import com.wisese.entity.ListVoteidImp;
import com.wisese.entity.MobileVoteImp;
import com.wisese.entity.ShopMessageImp;
import com.wisese.entity.StationImp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class RestService {
	
	private static final String TAG = "RestService";
	/**
	 * Both timeouts are passed unchanged to every executePost call in this class.
	 */
	private static final int connectTimeout=20000;
	private static final int readTimeout=20000;
	/**
	 * Base for the train-info endpoints; the method name is appended directly, so the trailing
	 * slash is needed to form the path.
	 */
	private final static String url = "http://webservice.metro-info.example:80/service/gettraininfo.asmx/";
	/**
	 * Base for the vote endpoints, joined to the method name the same way.
	 */
	private final static String voteUrl = "http://webservice.metro-info.example/service/getvotesinfo.asmx/";
	
	/**
	 * Posts the city as the only field and returns the parsed LineImp, or null on failure.
	 */
	public static LineImp getMetroLine(String City) {
		LineImp linelist= null;
		Map<String, String> post = new HashMap<String, String>();
		String urls = url+"getMetroLine";
		post.put("city", City);
		try {
			String json = HttpClientContext.executePost(urls, post,connectTimeout,readTimeout);

			// The anonymous TypeToken subclass keeps the generic target type at runtime so the
			// parser knows what to build; every method below uses the same pattern.
			TypeToken<LineImp> tt = new TypeToken<LineImp>() {
			};
			linelist = JSONUtils.fromJson(json, tt);
			Log.v(TAG, "SelectStoreInfoByPage:" + json);

		} catch (Exception e) {
			// Appending an empty string turns a missing exception message into the text "null"
			// rather than passing null to the log.
			Log.v("TAG", e.getMessage() + "");
		}

		// Still null here if the post or the parse threw.
		return linelist;
	}
	
	/**
	 * Sends the line ID, position and direction flag, and returns the parsed station list or null
	 * on failure.
	 */
	public static List<StationImp> getStation(String LineID, String Lat,String Lng,String reverseOrder) {
		List<StationImp> stationImp= null;
		Map<String, String> post = new HashMap<String, String>();
		String urls = url+"getRealBaiduStation";
		post.put("F_LineID", LineID);
		
		// fall back to default coordinates when no location is known
		if (AppUtils.isBlank(Lat)||Lat.equals("0.0")) {
			// Both coordinates are replaced together: with Lat "0.0" and Lng "5", the request
			// sends the default pair below, so a supplied longitude is dropped whenever the
			// latitude is blank or exactly "0.0".
			Lat="31.2988611";
			Lng="120.5853194";
		}
		
		post.put("F_Lat", Lat);
		post.put("F_Lng", Lng);
		post.put("ReverOrder", reverseOrder);
		try {
			String json = HttpClientContext.executePost(urls, post,connectTimeout,readTimeout);

			TypeToken<List<StationImp>> tt = new TypeToken<List<StationImp>>() {
			};
			stationImp = JSONUtils.fromJson(json, tt);
			Log.v(TAG, "StationImp:" + json);

		} catch (Exception e) {
			Log.v("TAG", e.getMessage() + "");
		}

		return stationImp;
	}
	
	/**
	 * Posts the station ID and returns that station's parsed exit list, or null on failure.
	 */
	public static List<ExitMessageImp> getExitMessage(String station) {
		List<ExitMessageImp> exitMessageImp= null;
		Map<String, String> post = new HashMap<String, String>();
		String urls = url+"getExits";
		post.put("F_StationID", station);
		
		try {
			String json = HttpClientContext.executePost(urls, post,connectTimeout,readTimeout);

			TypeToken<List<ExitMessageImp>> tt = new TypeToken<List<ExitMessageImp>>() {
			};
			exitMessageImp = JSONUtils.fromJson(json, tt);
			Log.v(TAG, "StationImp:" + json);

		} catch (Exception e) {
			Log.v("TAG", e.getMessage() + "");
		}

		return exitMessageImp;
	}
	
	/**
	 * Posts the station ID and returns its parsed bus-stop list, or null on failure.
	 */
	public static List<BusStopMessageImp> getBusStopMessage(String station) {
		List<BusStopMessageImp> busStopMessageImp= null;
		Map<String, String> post = new HashMap<String, String>();
		String urls = url+"getBusStopMessage";
		post.put("F_StationID", station);
		
		try {
			String json = HttpClientContext.executePost(urls, post,connectTimeout,readTimeout);

			TypeToken<List<BusStopMessageImp>> tt = new TypeToken<List<BusStopMessageImp>>() {
			};
			busStopMessageImp = JSONUtils.fromJson(json, tt);
			Log.v(TAG, "StationImp:" + json);

		} catch (Exception e) {
			Log.v("TAG", e.getMessage() + "");
		}

		return busStopMessageImp;
	}
	
	/**
	 * Posts the station ID and returns its parsed shop list, or null on failure.
	 */
	public static List<ShopMessageImp> getShopMessage(String station) {
		List<ShopMessageImp> shopMessageImp= null;
		Map<String, String> post = new HashMap<String, String>();
		String urls = url+"getShopMessage";
		post.put("F_StationID", station);
		
		try {
			String json = HttpClientContext.executePost(urls, post,connectTimeout,readTimeout);

			TypeToken<List<ShopMessageImp>> tt = new TypeToken<List<ShopMessageImp>>() {
			};
			shopMessageImp = JSONUtils.fromJson(json, tt);
			Log.v(TAG, "StationImp:" + json);

		} catch (Exception e) {
			Log.v("TAG", e.getMessage() + "");
		}

		return shopMessageImp;
	}
	
	
	/**
	 * Asks the vote service for the votes of one device at the given density; returns null on
	 * failure.
	 */
	public static ListVoteidImp getListVoteid(String deviceid,String density) {
		ListVoteidImp listVoteidImp = null;
		Map<String, String> post = new HashMap<String, String>();
		String urls = voteUrl+"getListVoteid";
		post.put("deviceid", deviceid);
		post.put("density", density);

		try {
			String json = HttpClientContext.executePost(urls, post,connectTimeout,readTimeout);
			

			TypeToken<ListVoteidImp> tt = new TypeToken<ListVoteidImp>() {
					
			};
			listVoteidImp = JSONUtils.fromJson(json, tt);

		} catch (Exception e) {
			Log.v("TAG", e.getMessage() + "");
		}
		return listVoteidImp;
	}

	/**
	 * Being synchronized static, calls to this method from different threads run one at a time on
	 * the class lock; the other methods take no lock and can run alongside it.
	 */
	public synchronized static ListVoteidImp getVoteid(String deviceid, String density,String voteid) {
		
		ListVoteidImp listVoteidImp = null;
		Map<String, String> post = new HashMap<String, String>();
		String urls = voteUrl+"getVoteid";
		post.put("deviceid", deviceid);
		post.put("density", density);
		post.put("voteid", voteid);
		try {
			String json = HttpClientContext.executePost(urls, post,connectTimeout,readTimeout);
			

			TypeToken<ListVoteidImp> tt = new TypeToken<ListVoteidImp>() {
					
			};
			listVoteidImp = JSONUtils.fromJson(json, tt);

		} catch (Exception e) {
			Log.v("TAG", e.getMessage() + "");
		}
		return listVoteidImp;
	}
	
	/**
	 * Posts one vote as vote ID, chosen item ID and device ID, and returns the parsed result, or
	 * null on failure.
	 */
	public static MobileVoteImp getmobileVote(String voteid, String voteitemid,String deviceid) {
		
		MobileVoteImp mobileVoteImp = null;
		Map<String, String> post = new HashMap<String, String>();
		String urls = voteUrl+"mobileVote";
		post.put("voteid", voteid);
		post.put("voteitemid", voteitemid);
		post.put("deviceid", deviceid);
		
		try {
			String json = HttpClientContext.executePost(urls, post,connectTimeout,readTimeout);
			

			TypeToken<MobileVoteImp> tt = new TypeToken<MobileVoteImp>() {
			};
			mobileVoteImp = JSONUtils.fromJson(json, tt);

		} catch (Exception e) {
			Log.v("TAG", e.getMessage() + "");
		}
		return mobileVoteImp;
	}
}
