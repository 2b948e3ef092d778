package com.wisese.entity;

/**
 * One station of a line; F_Distance is metres from the position sent, F_isNear 1 on the nearest station.
 */
public class StationImp {
	private String F_StationID;
	private String F_StationName;
	private double F_Distance;
	private int F_isNear;
	private String F_StartTime;
	private String F_EndTime;
	private double F_Lat;
	private double F_Lng;

	public String getF_StationID() {
		return F_StationID;
	}

	public String getF_StationName() {
		return F_StationName;
	}

	public double getF_Distance() {
		return F_Distance;
	}

	public int getF_isNear() {
		return F_isNear;
	}

	public String getF_StartTime() {
		return F_StartTime;
	}

	public String getF_EndTime() {
		return F_EndTime;
	}

	public double getF_Lat() {
		return F_Lat;
	}

	public double getF_Lng() {
		return F_Lng;
	}
}
