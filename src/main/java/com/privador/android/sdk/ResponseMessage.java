package com.privador.android.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.privador.android.sdk.FieldSpec.Presence;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * Common message data elements of responses
 */
class ResponseMessage {

	/**
	 * Identify the type of message being sent.
	 */
	transient MessageType messageTypeEnum;
	/**
	 * Identify the type of message being sent.
	 * The following values are accepted:
	 * AReq - Authentication Request message from 3DS Server to DS.
	 * ARes - Authentication Response message from ACS or DS to the 3DS Server.
	 * CReq - Challenge Request message from 3DS Server to ACS
	 * Note: Used for both the Native 3DS App channel and 3DS Browser channel.
	 * CRes - Challenge Response message from ACS to 3DS Server.
	 * Note: Used for both 3DS Browser channel and the Native 3DS App channel.
	 * PReq - 3DS Requestor Postauthentication Request message from
	 * 3DS Server to DS
	 * PRes - 3DS Requestor Postauthentication Response message from
	 * DS to 3DS Server.
	 * RReq - Results Request message from ACS to DS.
	 * RRes - Results Response message from DS to ACS.
	 * Erro - Error Message.
	 */
	@FieldSpec(maxLength = 4, minLength = 4, presence = Presence.REQUIRED)
	@SerializedName("messageType")
	String messageType;

	/**
	 * Identifies the protocol version used for the message(s) sent.
	 * Length: 5 to 8 characters
	 */
	@FieldSpec(pattern = "\\d{1,2}\\.\\d{1,2}\\.\\d{1,2}", presence = Presence.REQUIRED)
	@SerializedName("messageVersion")
	String messageVersion;

	/**
	 * Set by parseResponse. validate reads its subtype, so it must be set before validation.
	 */
	transient ContentType contentType;

	/**
	 * Kept so field formats can be checked against the received JSON values.
	 */
	transient JsonObject jsonElement;

	/**
	 * Raw text kept for duplicate element detection in validate.
	 */
	transient String rawJson;

	transient ExtensionValidator extensionValidator = new ExtensionValidator();

	static class ResponseMessageAdapter implements JsonDeserializer<ResponseMessage> {

		/**
		 * Picks the concrete class from messageType. CRes and Erro get their own types, and a
		 * missing or unknown type becomes a plain ResponseMessage.
		 */
		@Override
		public ResponseMessage deserialize(
				JsonElement json, Type typeOfT, JsonDeserializationContext context) {

			MessageType messageType = null;
			ResponseMessage result = null;

			JsonObject jsonObject = json.getAsJsonObject();

			JsonElement jsonMessageType = jsonObject.get("messageType");

			if (jsonMessageType != null && jsonMessageType.isJsonPrimitive()) {
				messageType = Enums.fromValue(MessageType.class, jsonMessageType.getAsString());
				if (messageType == MessageType.C_RES) {
					result = context.deserialize(json, new CResTypeToken().getType());
				} else if (messageType == MessageType.ERROR) {
					result = context.deserialize(json, new ErrorDetailsToken().getType());
				}
			}

			if (result == null) {
				result = new Gson().fromJson(json.toString(), ResponseMessage.class);
			}

			// Set even when messageType was unknown, leaving messageTypeEnum null for validate to
			// report.
			result.messageTypeEnum = messageType;
			result.jsonElement = jsonObject;

			return result;
		}
	}

	/**
	 * application/jose bodies are decrypted before parsing, and application/json is parsed as-is.
	 * Any other or unparseable content type throws UnrecognisedMessageException.
	 */
	static ResponseMessage parseResponse(String response, String contentType,
			TransactionContext transactionContext)
			throws DecryptionException, UnrecognisedMessageException {
		ResponseMessage result;
		Logger logger = new Logger(ResponseMessage.class);
		ContentType parsedContentType = ContentType.parse(contentType);
		if (parsedContentType != null
				&& "application".equals(parsedContentType.getType())
				&& "jose".equals(parsedContentType.getSubtype())) {
			String jwePlain;
			try {
				JweDecryptor decryptor = new JweDecryptor();
				jwePlain = decryptor.decrypt(response.getBytes(),
						transactionContext.getKeyId().getBytes(),
						transactionContext.getKeys().getDecryptionKey(),
						JweMode.DEFAULT);
			} catch (Exception e) {
				logger.logError("Can not decrypt response from ACS", e);
				// Any exception during decryption surfaces as DecryptionException.
				throw new DecryptionException(e);
			}
			try {
				result = parseMessage(jwePlain);
			} catch (JsonParseException e) {
				logger.logError("Can not parse as JSON response from ACS", e);
				throw new UnrecognisedMessageException(e);
			}
		} else if (parsedContentType != null
				&& "application".equals(parsedContentType.getType())
				&& "json".equals(parsedContentType.getSubtype())) {
			try {
				result = parseMessage(response);
			} catch (JsonParseException e) {
				logger.logError("Can not parse as JSON response from ACS", e);
				throw new UnrecognisedMessageException(e);
			}
		} else {
			logger.log("Unexpected content type was received in response from ACS: "
					+ contentType);
			throw new UnrecognisedMessageException();
		}
		result.contentType = parsedContentType;
		return result;
	}

	/**
	 * Builds a new parser on each call, with the custom adapters registered per class.
	 */
	private static ResponseMessage parseMessage(String json) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(ResponseMessage.class, new ResponseMessageAdapter());
		gsonBuilder.registerTypeAdapter(ChallengeResponse.class, new ChallengeResponse.ChallengeResponseAdapter());
		gsonBuilder.registerTypeAdapter(ErrorDetails.class, new ErrorDetails.ErrorDetailsAdapter());
		gsonBuilder.registerTypeAdapter(MessageExtension.class, new MessageExtension.MessageExtensionAdapter());
		Gson gson = gsonBuilder.create();
		ResponseMessage result = gson.fromJson(json, ResponseMessage.class);
		if (result == null) {
			throw new JsonParseException("Empty response from ACS");
		}
		result.rawJson = json;
		return result;
	}

	/**
	 * Checks run in a fixed order and stop at the first failure: presence, version format and
	 * value, type format, known type, supported type, encryption, then duplicates.
	 */
	ResultValidator validate(Context context, TransactionContext transactionContext) {
		if (TextUtils.isEmpty(messageType)) {
			return errorResult(ErrorCode.MESSAGE_NOT_RECOGNISED, context.getString(R.string.msg_invalid_formatted));
		}
		if (TextUtils.isEmpty(messageVersion)) {
			return errorResult(ErrorCode.REQUIRED_ELEMENT_MISSING, "messageVersion");
		}
		if (!extensionValidator.isFieldValid(getClass(), "messageVersion", jsonElement)) {
			return errorResult(ErrorCode.INVALID_FORMAT_OF_ELEMENTS, "messageVersion");
		}
		// Only protocol version 2.1.0 is accepted. The error detail names the supported version.
		if (!SdkService.MESSAGE_VERSION.equals(messageVersion)) {
			return errorResult(ErrorCode.MESSAGE_VERSION_NOT_SUPPORTED, SdkService.MESSAGE_VERSION);
		}
		if (!extensionValidator.isFieldValid(getClass(), "messageType", jsonElement)) {
			return errorResult(ErrorCode.INVALID_FORMAT_OF_ELEMENTS, "messageType");
		}
		if (!TextUtils.isEmpty(messageType) && messageTypeEnum == null) {
			return errorResult(ErrorCode.MESSAGE_RECEIVED_INVALID, context.getString(R.string.msg_invalid_message_type));
		}
		if (!Enums.isSupported(messageTypeEnum)) {
			return errorResult(ErrorCode.VALID_MESSAGE_SENT_FROM_INAPPROPRIATE_COMPONENT, context.getString(R.string.msg_invalid_message_for_receiving_component));
		}
		// A CRes received as plain JSON rather than application/jose is rejected as a decryption
		// failure.
		if ("json".equals(contentType.getSubtype()) && messageTypeEnum == MessageType.C_RES) {
			return errorResult(ErrorCode.DATA_DECRYPTION_FAILURE, context.getString(R.string.msg_can_not_decrypt_cres));
		}

		Set<String> duplicateNames = extensionValidator.findDuplicateElements(rawJson);
		if (duplicateNames.isEmpty()) {
			return new ResultValidator();
		} else {
			return new ResultValidator(ErrorCode.DUPLICATE_DATA_ELEMENT, duplicateNames);
		}
	}

	ResultValidator errorResult(ErrorCode errorCode, String errorDetails) {
		Set<String> errors = new HashSet<>();
		errors.add(errorDetails);
		return new ResultValidator(errorCode, errors);
	}

	MessageType getMessageTypeEnum() {
		return messageTypeEnum;
	}
}
