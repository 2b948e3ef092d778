/*
 * Read-only record of one station exit: its id, its name and its message text, exposed only
 * through getters.
 */
package com.wisese.entity;

/**
 * One exit of a station.
 */
public class ExitMessageImp {
	private String F_ExitID;
	private String F_ExitName;
	private String ExitMessage;

	public String getF_ExitID() {
		return F_ExitID;
	}

	public String getF_ExitName() {
		return F_ExitName;
	}

	public String getExitMessage() {
		return ExitMessage;
	}
}
