/*
 * Holds one messageExtension entry as Gson reads it from a message, with length and presence
 * limits declared through FieldSpec, so a caller can reject an entry that lacks a required element
 * or is marked critical.
 */
package com.privador.android.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.privador.android.sdk.FieldSpec.Presence;

import java.lang.reflect.Type;

/**
 * One messageExtension entry. The SDK knows no extension, so a critical one is not recognised.
 */
final class MessageExtension {

	@FieldSpec(maxLength = 64, minLength = 1, presence = Presence.REQUIRED)
	@SerializedName("name")
	String name;

	@FieldSpec(maxLength = 64, minLength = 1, presence = Presence.REQUIRED)
	@SerializedName("id")
	String id;

	@FieldSpec(presence = Presence.REQUIRED)
	@SerializedName("criticalityIndicator")
	Boolean criticalityIndicator;

	@FieldSpec(maxLength = 8059, minLength = 1, dataType = DataType.COMPLEX, presence = Presence.REQUIRED)
	@SerializedName("data")
	JsonElement data;

	/**
	 * An entry lacking one of its required elements.
	 */
	boolean hasInvalidData() {
		// TextUtils.isEmpty treats null and "" alike, so an id of "" fails as an absent one would;
		// data only has to be present, and any JSON element passes.
		return TextUtils.isEmpty(name) || TextUtils.isEmpty(id) || criticalityIndicator == null || data == null;
	}

	boolean isCritical() {
		// A missing indicator counts as not critical instead of failing on unboxing.
		return Boolean.TRUE.equals(criticalityIndicator);
	}

	String getId() {
		return id;
	}

	static class MessageExtensionAdapter implements JsonDeserializer<MessageExtension> {

		@Override
		public MessageExtension deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
			// A new Gson with no adapters registered maps the fields one by one, so this adapter
			// is not called again for the same element.
			return new Gson().fromJson(json, MessageExtension.class);
		}
	}
}
