package com.dorledex.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the app package and removes one left over from an earlier download.
 */
public class CheckVersionUpdateUtils {
	/**
	 * On the same service host as RestService.
	 */
	private final static String apkUrl = "http://webservice.metro-info.example/download/sztv.apk";
	private final static String apkName = "sztv.apk";
	private static final int timeout = 20000;
	private Context context;

	/**
	 * The second argument is the caller's version code; the download does not use it.
	 */
	public CheckVersionUpdateUtils(Context context, int versionCode) {
		this.context = context;
	}

	public void delFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Downloads the package off the main thread into the files folder, then opens it with the
	 * package installer. A failed download opens nothing.
	 */
	public void getAPK() {
		new DownloadApk().execute();
	}

	class DownloadApk extends AsyncTask<String, String, File> {

		@SuppressWarnings("deprecation")
		@Override
		protected File doInBackground(String... params) {
			File file = context.getFileStreamPath(apkName);
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
				conn.setConnectTimeout(timeout);
				conn.setReadTimeout(timeout);
				try {
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						return null;
					}
					InputStream in = conn.getInputStream();
					// World-readable, so that the package installer can read it.
					OutputStream out = context.openFileOutput(apkName,
							Context.MODE_WORLD_READABLE);
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
					out.close();
					in.close();
				} finally {
					conn.disconnect();
				}
				return file;
			} catch (Exception e) {
				file.delete();
				return null;
			}
		}

		@Override
		protected void onPostExecute(File file) {
			if (file != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file),
						"application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}
}
