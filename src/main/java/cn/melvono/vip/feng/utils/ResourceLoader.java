/*
 * Lazily created singleton that turns an asset file or a URL into a Bitmap, and wraps bitmaps into
 * Drawables and pressed/normal selectors.
 */
package cn.melvono.vip.feng.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The score wall's images: by file name from the app's assets, or (name null) a logo by URL.
 */
public class ResourceLoader {
	private static ResourceLoader instance = null;

	public static ResourceLoader getInstance() {
		if (instance == null)
			instance = new ResourceLoader();
		return instance;
	}

	/** Null when the image can't be had. */
	public Bitmap getBitmap(Context context, String name, String url) {
		InputStream in = null;
		try {
			// A non-null name wins; url is read only when name is null.
			if (name != null) {
				in = context.getAssets().open(name);
			} else {
				URLConnection conn = new URL(url).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				in = conn.getInputStream();
			}
			// decodeStream returns null, without throwing, when the bytes are not an image.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			Logger.error("ResourceLoader", name + " " + url + " > " + e.getMessage());
			return null;
		} finally {
			// Errors on close are swallowed so they cannot replace the decoded result.
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	public Drawable getDrawable(Context context, String name, String url) {
		Bitmap bitmap = getBitmap(context, name, url);
		// Built with the app's resources so the drawable scales to the screen density.
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	public Drawable createSelector(Drawable pressed, Drawable normal) {
		StateListDrawable selector = new StateListDrawable();
		selector.addState(new int[] { android.R.attr.state_pressed }, pressed);
		// The empty state set matches every state and the first matching entry wins, so it must be
		// added after the pressed one.
		selector.addState(new int[0], normal);
		return selector;
	}
}
