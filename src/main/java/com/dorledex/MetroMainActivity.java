/*
 * Splash screen: starts location tracking through the application, sets the layout, optionally
 * swaps its background for an image from external storage, and fades the layout in over three
 * seconds. When the fade ends it opens the metro line screen and finishes itself, so Back from
 * there does not return here. Each resume also deletes a leftover update package, and Back is not
 * passed to the default handling.
 */
package com.dorledex;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.mobclick.android.MobclickAgent;
import com.dorledex.Utils.AbstractActivity;
import com.dorledex.Utils.BaseAppliction;
import com.dorledex.Utils.CheckVersionUpdateUtils;

import java.io.File;

public class MetroMainActivity extends AbstractActivity {
	BaseAppliction appContext = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = (BaseAppliction) getApplicationContext();
		appContext.startLocation();
		appContext.getLocation();

		// 设置布局
		setContentView(R.layout.ui_metro_login);
		changeBG();
		MobclickAgent.onError(this);
		MobclickAgent.update(this);
		// Fades from 10% to full opacity; fill-after keeps the layout opaque until the next screen
		// starts.
		AlphaAnimation animation = new AlphaAnimation(0.1F, 1.0F);
		animation.setDuration(3000);// 设置动画显示时间
		animation.setFillAfter(true);
		LinearLayout ll = (LinearLayout) this.findViewById(R.id.ui_animation_ll);
		ll.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Intent intent = new Intent();
				intent.setClass(MetroMainActivity.this, MetroLineAcitivity.class);
				startActivity(intent);
				// Finishing removes the splash from the back stack.
				finish();
			}
		});
	}

	/**
	 * @功能描述：页面背景修改
	 */
	private void changeBG() {
		try {
			String iconPath = Environment.getExternalStorageDirectory()
					+ "/SA_icon";

			File file = new File(iconPath);

			// listFiles returns null when the folder is missing or unreadable; the resulting
			// NullPointerException is caught below, and the default background stays. An empty
			// folder changes nothing.
			File[] files = file.listFiles();
			if (files.length != 0) {
				String path = "";
				// Only the last file listed is kept; listFiles gives no order guarantee, so with
				// several files the chosen one is not defined by its name.
				for (File iconFile : files) {
					path = iconFile.getAbsolutePath();
				}
				Drawable drawable = BitmapDrawable.createFromPath(path);
				LinearLayout ll = (LinearLayout) this
						.findViewById(R.id.ui_animation_ll);
				ll.setBackgroundDrawable(drawable);

			}

		} catch (Exception ex) {

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Deletes the downloaded update package at this fixed path on every resume.
		String apkFileStr = "/data/data/com.dorledex/files/sztv.apk";
		CheckVersionUpdateUtils checkVersionUpdateUtils = new CheckVersionUpdateUtils(
				this, 0);
		// 检查更新文件,删除更新失败后的文件
		checkVersionUpdateUtils.delFile(apkFileStr);
	}

	// 启动动画期间屏蔽后退键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than Back keep the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK ? false : super.onKeyDown(keyCode, event);
	}

}
