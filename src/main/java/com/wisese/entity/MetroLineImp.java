/*
 * Read-only record of one metro line: its id, name, end stations and state code.
 */
package com.wisese.entity;

/**
 * One metro line; F_State is 1 in service, 2 under construction, 3 planned.
 */
public class MetroLineImp {
	private String F_LineID;
	private String F_Name;
	private String F_StartStation;
	private String F_EndStation;
	/**
	 * An int, so a value that never arrives reads as 0, which is none of the three codes.
	 */
	private int F_State;

	public String getF_LineID() {
		return F_LineID;
	}

	public String getF_Name() {
		return F_Name;
	}

	public String getF_StartStation() {
		return F_StartStation;
	}

	public String getF_EndStation() {
		return F_EndStation;
	}

	public int getF_State() {
		return F_State;
	}
}
