package com.privador.android.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the ACS.
 */
final class ChallengeClient {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	private ChallengeClient() {
	}

	/**
	 * Fetches an image on a background thread and waits for it. Null when the body is no image; a
	 * failed request throws ExecutionException.
	 */
	static Bitmap fetchImage(final String url) throws InterruptedException, ExecutionException {
		return EXECUTOR.submit(new Callable<Bitmap>() {
			@Override
			public Bitmap call() throws Exception {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				try (InputStream in = connection.getInputStream()) {
					return BitmapFactory.decodeStream(in);
				} finally {
					connection.disconnect();
				}
			}
		}).get();
	}
}
