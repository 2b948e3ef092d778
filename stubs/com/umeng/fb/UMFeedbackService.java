package com.umeng.fb;

import android.content.Context;

/**
 * Stand-in for the feedback service's SDK, which can't be had here: there is nothing to open.
 */
public class UMFeedbackService {

	public static void openUmengFeedbackSDK(Context context) {
	}
}
