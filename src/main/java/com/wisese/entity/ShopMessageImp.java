package com.wisese.entity;

/**
 * One shop near a station; F_shopContent reads "name：description".
 */
public class ShopMessageImp {
	private String F_shopID;
	private String F_shopContent;

	public String getF_shopID() {
		return F_shopID;
	}

	public String getF_shopContent() {
		return F_shopContent;
	}
}
