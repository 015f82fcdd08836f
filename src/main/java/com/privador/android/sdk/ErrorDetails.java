/*
 * Gson target for an Erro message received from the ACS. The adapter fills each field by its
 * SerializedName, and the FieldSpec on each field gives the lengths, type and presence that
 * ExtensionValidator checks against the raw JSON.
 */
package com.privador.android.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.privador.android.sdk.FieldSpec.Presence;

import java.lang.reflect.Type;

/**
 * Erro (error message) data elements
 */
final class ErrorDetails extends ResponseMessage {

	/**
	 * isValueValid passes an absent value and does not read presence, so REQUIRED here does not by
	 * itself reject a missing element.
	 */
	@FieldSpec(maxLength = 3, minLength = 3, presence = Presence.REQUIRED)
	@SerializedName("errorCode")
	String errorCode;

	@FieldSpec(maxLength = 1, minLength = 1, presence = Presence.REQUIRED)
	@SerializedName("errorComponent")
	String errorComponent;

	@FieldSpec(maxLength = 2048, minLength = 1, presence = Presence.REQUIRED)
	@SerializedName("errorDescription")
	String errorDescription;

	@FieldSpec(maxLength = 2048, minLength = 1, presence = Presence.REQUIRED)
	@SerializedName("errorDetail")
	String errorDetail;

	@FieldSpec(maxLength = 4, minLength = 4)
	@SerializedName("errorMessageType")
	String errorMessageType;

	/**
	 * Each of the three transaction IDs must be a 36-character UUID; its hex-and-hyphen form is
	 * checked before its length.
	 */
	@FieldSpec(maxLength = 36, minLength = 36, dataType = DataType.UUID)
	@SerializedName("sdkTransID")
	String sdkTransId;

	@FieldSpec(maxLength = 36, minLength = 36, dataType = DataType.UUID)
	@SerializedName("threeDSServerTransID")
	String threeDSServerTransId;

	@FieldSpec(maxLength = 36, minLength = 36, dataType = DataType.UUID)
	@SerializedName("acsTransID")
	String acsTransId;

	String getErrorCode() {
		return errorCode;
	}

	String getErrorDescription() {
		return errorDescription;
	}

	String getErrorDetail() {
		return errorDetail;
	}

	/**
	 * Deserializes with a fresh Gson, so adapters registered on the calling Gson don't apply.
	 * Handing the same type back to context would reach this adapter again if it is registered for
	 * ErrorDetails.
	 */
	static class ErrorDetailsAdapter implements JsonDeserializer<ErrorDetails> {

		@Override
		public ErrorDetails deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
			return new Gson().fromJson(json, ErrorDetails.class);
		}
	}
}
