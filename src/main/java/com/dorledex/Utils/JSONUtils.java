package com.dorledex.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JSONUtils {

	/**
	 * Parses json into the type the token names; null json gives null.
	 */
	public static <T> T fromJson(String json, TypeToken<T> tt) {
		return new Gson().fromJson(json, tt);
	}
}
