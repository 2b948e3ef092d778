package com.dorledex.Utils;

import android.app.Application;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.wisese.entity.StationImp;

import java.util.List;

/**
 * Holds the current line's two cached station lists (line order and reversed) and the user's
 * position.
 */
public class BaseAppliction extends Application {
	private List<StationImp> stationMessage = null;
	private List<StationImp> recStationMessage = null;
	private LocationManager locationManager;
	/**
	 * Both stay 0.0 until a fix arrives.
	 */
	private double lat = 0.0;
	private double lng = 0.0;

	private LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			lat = location.getLatitude();
			lng = location.getLongitude();
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
	}

	/**
	 * Asks every enabled provider for updates; must run on the main thread.
	 */
	public void startLocation() {
		for (String provider : locationManager.getProviders(true)) {
			locationManager.requestLocationUpdates(provider, 60000, 50,
					locationListener);
		}
	}

	/**
	 * Takes the newest last known fix of the enabled providers, if there is one.
	 */
	public void getLocation() {
		Location newest = null;
		for (String provider : locationManager.getProviders(true)) {
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null
					&& (newest == null || location.getTime() > newest.getTime())) {
				newest = location;
			}
		}
		if (newest != null) {
			locationListener.onLocationChanged(newest);
		}
	}

	public void stopLocation() {
		locationManager.removeUpdates(locationListener);
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public List<StationImp> getStationMessage() {
		return stationMessage;
	}

	public void setStationMessage(List<StationImp> stationMessage) {
		this.stationMessage = stationMessage;
	}

	public List<StationImp> getRecStationMessage() {
		return recStationMessage;
	}

	public void setRecStationMessage(List<StationImp> recStationMessage) {
		this.recStationMessage = recStationMessage;
	}
}
