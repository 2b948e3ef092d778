/*
 * Sends a form POST over HttpURLConnection and returns the reply as text. The map is URL-encoded
 * into one body and written out, then the status is checked before the whole body is read into
 * memory. Timeouts are in milliseconds, as HttpURLConnection takes them.
 */
package com.dorledex.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpClientContext {

	/**
	 * Posts the map as a UTF-8 form and returns the reply body; a failed connection or a status
	 * other than 200 throws.
	 */
	public static String executePost(String url, Map<String, String> post,
			int connectTimeout, int readTimeout) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : post.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			// Keys and values are encoded separately, so {"name": "a b&c"} becomes name=a+b%26c;
			// an empty map posts an empty body.
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Asking for the status sends the written body; any status but 200, 204 included,
			// throws with the URL and the code.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(url + " answered " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
