package com.wisese.entity;

import java.util.List;

/**
 * One city's metro lines with its latest news item, as the metro information service sends them.
 */
public class LineImp {
	private List<MetroLineImp> LineMessage;
	private String NewTitle;
	private String NewDate;
	private String NewContent;

	public List<MetroLineImp> getLineMessage() {
		return LineMessage;
	}

	public String getNewTitle() {
		return NewTitle;
	}

	public String getNewDate() {
		return NewDate;
	}

	public String getNewContent() {
		return NewContent;
	}
}
