package com.privador.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.TimeZone;
import java.util.UUID;

/**
 * What the SDK learns from the device: its app id, kept across runs, and the device data of the
 * AReq.
 */
final class SdkHelper {

	private static final String PREFERENCES = "threeds_sdk";
	private static final String APP_ID = "sdkAppId";

	private final Context context;

	SdkHelper(Context context) {
		this.context = context;
	}

	/**
	 * Made on the first call and stored.
	 */
	String getSdkAppId() {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		String id = preferences.getString(APP_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			preferences.edit().putString(APP_ID, id).apply();
		}
		return id;
	}

	/**
	 * EMV device information: version DV, the data DD, parameters not available DPNA and security
	 * warnings SW.
	 */
	String getDeviceData(String locale) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		JsonObject data = new JsonObject();
		data.addProperty("C001", "Android");
		data.addProperty("C002", Build.MANUFACTURER + "||" + Build.MODEL);
		data.addProperty("C003", "Android " + Build.VERSION.RELEASE);
		data.addProperty("C004", String.valueOf(Build.VERSION.SDK_INT));
		data.addProperty("C005", locale);
		data.addProperty("C006", TimeZone.getDefault().getID());
		data.addProperty("C008", metrics.widthPixels + "x" + metrics.heightPixels);
		JsonObject deviceInfo = new JsonObject();
		deviceInfo.addProperty("DV", "1.1");
		deviceInfo.add("DD", data);
		deviceInfo.add("DPNA", new JsonObject());
		deviceInfo.add("SW", new JsonArray());
		return deviceInfo.toString();
	}
}
