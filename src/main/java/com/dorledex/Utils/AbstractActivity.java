package com.dorledex.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.dorledex.R;

/**
 * Base of the screens: the network check, the network settings prompt and quitting.
 */
public abstract class AbstractActivity extends Activity {

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Offers the system's network settings. A screen inside a tab shows the dialog on its parent,
	 * which holds the window.
	 */
	public void setNetWork() {
		Context context = getParent() != null ? getParent() : this;
		new AlertDialog.Builder(context)
				.setMessage(R.string.net_message)
				.setPositiveButton(R.string.net_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
							}
						})
				.setNegativeButton(R.string.net_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Closes this screen and ends the app's process.
	 */
	public void killApp() {
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
