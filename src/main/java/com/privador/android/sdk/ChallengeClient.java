package com.privador.android.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the ACS.
 */
final class ChallengeClient {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final Logger LOGGER = new Logger(ChallengeClient.class);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	/**
	 * How long a request may take before it counts as timed out
	 */
	static int timeoutMillis = 10000;

	/**
	 * Posts the CReq to the ACS and hands the reply to the callback on the main thread. A
	 * timeout or a failure before the reply goes to onError, a failed exchange to onIoFailure.
	 */
	static void sendRequest(RequestBuilder builder, final ChallengeCallback callback) {
		final String body;
		try {
			body = builder.build();
		} catch (final Exception e) {
			callback.onIoFailure(e);
			return;
		}
		final String url = builder.getAcsUrl();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final String[] reply = post(url, "application/jose; charset=UTF-8", body);
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							callback.onResponseReceived(reply[0], reply[1]);
						}
					});
				} catch (final SocketTimeoutException e) {
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							callback.onError(e);
						}
					});
				} catch (final IOException e) {
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							callback.onIoFailure(e);
						}
					});
				}
			}
		});
	}

	/**
	 * Posts the Erro to the ACS; the reply is not read.
	 */
	static void sendError(ErrorMessageFactory factory) {
		final String url = factory.getAcsUrl();
		final String body = factory.build();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					post(url, "application/json; charset=UTF-8", body);
				} catch (IOException e) {
					LOGGER.logError("Can't send error message", e);
				}
			}
		});
	}

	/**
	 * Returns the reply's body and content type.
	 */
	private static String[] post(String url, String contentType, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeoutMillis);
			connection.setReadTimeout(timeoutMillis);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			int status = connection.getResponseCode();
			if (status / 100 != 2) {
				throw new IOException("HTTP " + status);
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; ) {
					bytes.write(buffer, 0, n);
				}
				return new String[] {bytes.toString("UTF-8"), connection.getContentType()};
			}
		} finally {
			connection.disconnect();
		}
	}

	interface ChallengeCallback {
		void onResponseReceived(String body, String contentType);

		void onIoFailure(Exception e);

		void onError(Exception e);
	}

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
