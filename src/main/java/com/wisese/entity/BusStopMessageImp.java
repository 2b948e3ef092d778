package com.wisese.entity;

/**
 * One bus stop of a station; F_ExitName reads "exit：bus lines".
 */
public class BusStopMessageImp {
	private String F_BusStopID;
	private String F_ExitName;

	public String getF_BusStopID() {
		return F_BusStopID;
	}

	public String getF_ExitName() {
		return F_ExitName;
	}
}
