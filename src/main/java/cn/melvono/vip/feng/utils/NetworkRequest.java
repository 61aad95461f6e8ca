/*
 * Builds offer-server URLs and fetches them with a blocking GET, so callers must run request off
 * the UI thread.
 */
package cn.melvono.vip.feng.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Requests to the offer server. Its address is the setting (system property) "offerwall.url",
 * by default the offer-wall stand-in on this machine (stubs/offerwall).
 */
public class NetworkRequest {

	public String getBaseUrl(String uid) {
		// The system property overrides the default server; uid is appended as one path segment,
		// so "abc" gives the base address plus "/abc".
		return System.getProperty("offerwall.url", "http://127.0.0.1:8099") + "/" + uid;
	}

	public String getPagePath() {
		return "/offers?";
	}

	/** A GET: the body, or null when the request fails. */
	public String request(Context context, String url, Map<String, String> headers, String charset) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each give up after 10 seconds, which ends in null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (headers != null)
				for (Map.Entry<String, String> header : headers.entrySet())
					conn.setRequestProperty(header.getKey(), header.getValue());
			// Any status but 200 goes to the catch below and yields null.
			if (conn.getResponseCode() != 200)
				throw new IOException("HTTP " + conn.getResponseCode());
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;)
				body.write(buffer, 0, n);
			in.close();
			// A charset name Java does not know throws UnsupportedEncodingException, which is an
			// IOException, so it also yields null.
			return body.toString(charset == null ? "UTF-8" : charset);
		} catch (IOException e) {
			Logger.error("NetworkRequest", url + " > " + e.getMessage());
			return null;
		} finally {
			// Runs on success and failure alike, releasing the connection.
			if (conn != null)
				conn.disconnect();
		}
	}
}
