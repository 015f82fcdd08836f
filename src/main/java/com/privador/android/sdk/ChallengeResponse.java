/*
 * Models a CRes challenge response, building it from JSON and checking it. The nested Gson adapter
 * copies each field named by @SerializedName from the JSON as a string. It then derives typed
 * companions: the counter as an Integer, the status, completion and UI type enums, the
 * select-option map, the image loaders, message extensions and base64-decoded HTML. validate runs
 * the base ResponseMessage checks first. It then checks required elements that depend on the
 * completion indicator and UI type, then formats, then transaction IDs against the
 * TransactionContext, then critical extensions, returning at the first group that fails.
 */
package com.privador.android.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.privador.android.sdk.FieldSpec.Presence;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * CRes (challenge response) message data elements
 */
final class ChallengeResponse extends ResponseMessage {

	/**
	 * Transaction status parsed from transStatusCode.
	 */
	transient ResultStatus transStatus;

	/**
	 * Transaction status as received.
	 */
	@FieldSpec(maxLength = 1, minLength = 1, presence = Presence.CONDITIONAL)
	@SerializedName("transStatus")
	String transStatusCode;

	/**
	 * SDK transaction ID.
	 * Length: 36 characters
	 */
	@FieldSpec(maxLength = 36, minLength = 36, dataType = DataType.UUID, presence = Presence.REQUIRED)
	@SerializedName("sdkTransID")
	String sdkTransId;

	/**
	 * 3DS Server transaction ID.
	 * Length: 36 characters
	 */
	@FieldSpec(maxLength = 36, minLength = 36, dataType = DataType.UUID, presence = Presence.REQUIRED)
	@SerializedName("threeDSServerTransID")
	String threeDSServerTransId;

	/**
	 * ACS transaction ID.
	 * Length: 36 characters
	 */
	@FieldSpec(maxLength = 36, minLength = 36, dataType = DataType.UUID, presence = Presence.REQUIRED)
	@SerializedName("acsTransID")
	String acsTransId;

	/**
	 * Indicates the different UI types that the ACS may decide to use to complete the challenge.
	 */
	transient ChallengeType uiType;

	/**
	 * Indicates the type of Authentication method and is used to determine the UI that is presented to the Cardholder.
	 */
	@FieldSpec(maxLength = 2, minLength = 2, presence = Presence.REQUIRED)
	@SerializedName("acsUiType")
	String acsUiTypeCode;

	/**
	 * Numeric value of acsCounterAtoS; null when it is not a number.
	 */
	Integer acsCounterAtoSValue;

	/**
	 * Three-character counter string that the adapter parses into acsCounterAtoSValue, e.g. "001"
	 * gives 1; an empty value fails validation at once with a decryption error code.
	 */
	@FieldSpec(maxLength = 3, minLength = 3, presence = Presence.REQUIRED)
	@SerializedName("acsCounterAtoS")
	String acsCounterAtoS;

	/**
	 * Free text provide by ACS to display to Cardholder
	 */
	@FieldSpec(maxLength = 45, minLength = 1)
	@SerializedName("challengeInfoHeader")
	String challengeInfoHeader;

	/**
	 * Free text to be used in addition to, or alternative to, the challengeInfoHeader
	 */
	@FieldSpec(maxLength = 350, minLength = 1)
	@SerializedName("challengeInfoText")
	String challengeInfoText;

	/**
	 * Free text to label the challenge entry area in the ACS UI
	 */
	@FieldSpec(maxLength = 45, minLength = 1)
	@SerializedName("challengeInfoLabel")
	String challengeInfoLabel;

	/**
	 * Indicates whether or not additional Challenge information
	 * will be displayed in a designated section of the UI.
	 */
	InfoDisplayFlag infoTextIndicator;

	/**
	 * Indicates whether or not additional Challenge information will be displayed in a designated section of the UI.
	 */
	@FieldSpec(maxLength = 1, minLength = 1)
	@SerializedName("challengeInfoTextIndicator")
	String infoTextIndicatorCode;

	/**
	 * Free text label to be displayed if the Cardholder would like to receive the information and have resent the One-Time Passcode
	 */
	@FieldSpec(maxLength = 45, minLength = 1, presence = Presence.CONDITIONAL)
	@SerializedName("resendInformationLabel")
	String resendInformationLabel;

	/**
	 * Free text label describing the UI button used by the Cardholder to complete the authentication
	 */
	@FieldSpec(maxLength = 45, minLength = 1, presence = Presence.CONDITIONAL)
	@SerializedName("submitAuthenticationLabel")
	String submitAuthenticationLabel;

	/**
	 * Raw issuerImage JSON; an object arrives here as its JSON text, because the adapter stores
	 * non-primitive values in String fields through toString.
	 */
	@FieldSpec(maxLength = 2048, minLength = 1, dataType = DataType.COMPLEX, presence = Presence.CONDITIONAL)
	@SerializedName("issuerImage")
	String issuerImage;

	/**
	 * Loader built from the issuerImage JSON element; validation flags issuerImage when this is
	 * null or yields no image.
	 */
	transient ChallengeImageLoader issuerImageHolder;

	@FieldSpec(maxLength = 2048, minLength = 1, dataType = DataType.COMPLEX, presence = Presence.CONDITIONAL)
	@SerializedName("psImage")
	String psImage;

	/**
	 * Same role as issuerImageHolder, for psImage.
	 */
	transient ChallengeImageLoader psImageHolder;

	/**
	 * Select options kept as the array's JSON text; the parsed pairs are in challengeSelectMap.
	 */
	@FieldSpec(dataType = DataType.ARRAY)
	@SerializedName("challengeSelectInfo")
	String challengeSelectInfo;

	/**
	 * Option key to label, in array order; each array item contributes only its first key, and
	 * only when that key's value is a primitive.
	 */
	transient LinkedHashMap<String, String> challengeSelectMap;

	/**
	 * Required only for an OOB challenge that is not yet completed.
	 */
	@FieldSpec(maxLength = 45, minLength = 1, presence = Presence.CONDITIONAL)
	@SerializedName("oobContinueLabel")
	String oobContinueLabel;

	/**
	 * Provides additional context regarding various message elements.
	 */
	transient List<MessageExtension> messageExtensions;

	/**
	 * Challenge Completion Indicator
	 */
	ChallengeCompletionIndicator completionIndicator;

	/**
	 * Challenge Completion Indicator
	 */
	@FieldSpec(maxLength = 1, minLength = 1, presence = Presence.REQUIRED)
	@SerializedName("challengeCompletionInd")
	String challengeCompletionCode;

	/**
	 * Additional challenge information
	 */
	@FieldSpec(maxLength = 256, minLength = 1)
	@SerializedName("challengeAddInfo")
	String challengeAddInfo;

	/**
	 * Why Info Label
	 */
	@FieldSpec(maxLength = 45, minLength = 1)
	@SerializedName("whyInfoLabel")
	String whyInfoLabel;

	/**
	 * Why Info Text
	 */
	@FieldSpec(maxLength = 256, minLength = 1)
	@SerializedName("whyInfoText")
	String whyInfoText;

	/**
	 * Expand Info Label
	 */
	@FieldSpec(maxLength = 45, minLength = 1)
	@SerializedName("expandInfoLabel")
	String expandInfoLabel;

	/**
	 * Expand Info Text
	 */
	@FieldSpec(maxLength = 256, minLength = 1)
	@SerializedName("expandInfoText")
	String expandInfoText;

	/**
	 * Base64 encoded ACS HTML
	 */
	@FieldSpec(maxLength = 102400, minLength = 1, encoding = FieldSpec.Encoding.bytes, presence = Presence.CONDITIONAL)
	@SerializedName("acsHTML")
	String acsHtml;

	/**
	 * Decoded acsHtml value
	 */
	String decodedAcsHtml;

	/**
	 * Base64 encoded ACS HTML Refresh
	 */
	@FieldSpec(maxLength = 102400, minLength = 1, encoding = FieldSpec.Encoding.bytes)
	@SerializedName("acsHTMLRefresh")
	String acsHtmlRefresh;

	/**
	 * Decoded acsHtmlRefresh value
	 */
	String decodedAcsHtmlRefresh;

	/**
	 * Runs the common ResponseMessage checks first and continues to the CRes-specific checks only
	 * when they pass, so a bad version or message type is reported before any CRes element.
	 */
	@Override
	ResultValidator validate(Context context, TransactionContext transactionContext) {
		ResultValidator result = super.validate(context, transactionContext);
		if (!result.isValid()) return result;
		return validateChallengeFields(context, transactionContext);
	}

	/**
	 * Returns at the first failing group: empty counter, missing elements, bad formats, mismatched
	 * IDs, critical extensions; a valid result comes only after all of them pass.
	 */
	private ResultValidator validateChallengeFields(Context context, TransactionContext transactionContext) {
		// An empty counter is reported as a decryption failure, not as a missing element.
		if (TextUtils.isEmpty(acsCounterAtoS)) {
			return errorResult(ErrorCode.DATA_DECRYPTION_FAILURE, "acsCounterAtoS");
		}

		// Missing names build up in extensionValidator and are read back together below, so one
		// error lists every missing element.
		extensionValidator.checkRequired("sdkTransID", sdkTransId);
		extensionValidator.checkRequired("threeDSServerTransID", threeDSServerTransId);
		extensionValidator.checkRequired("acsTransID", acsTransId);
		extensionValidator.checkRequired("challengeCompletionInd", challengeCompletionCode);
		// transStatus is required only when the challenge is completed
		if (completionIndicator == ChallengeCompletionIndicator.COMPLETED) {
			extensionValidator.checkRequired("transStatus", transStatusCode);
		}
		// The UI-dependent requirements apply only while the challenge continues; an unrecognised
		// completion code leaves the indicator null, skips both branches, and is caught by the
		// format checks.
		if (completionIndicator == ChallengeCompletionIndicator.NOT_COMPLETED) {
			extensionValidator.checkRequired("acsUiType", acsUiTypeCode);
			// A null uiType also counts as non-HTML here, so it still needs a header and text.
			if (getUiType() != ChallengeType.HTML) {
				extensionValidator.checkRequired("challengeInfoHeader", challengeInfoHeader);
				extensionValidator.checkRequired("challengeInfoText", challengeInfoText);
			}
			// For example, TEXT needs header, text, label and submit label, while OOB needs
			// header, text and oobContinueLabel.
			if (getUiType() == ChallengeType.TEXT ||
					getUiType() == ChallengeType.SINGLE_SELECT ||
					getUiType() == ChallengeType.MULTI_SELECT) {
				extensionValidator.checkRequired("challengeInfoLabel", challengeInfoLabel);
				extensionValidator.checkRequired("submitAuthenticationLabel", submitAuthenticationLabel);
			}
			if (getUiType() == ChallengeType.SINGLE_SELECT ||
					getUiType() == ChallengeType.MULTI_SELECT) {
				extensionValidator.checkRequired("challengeSelectInfo", challengeSelectInfo);
			}
			if (getUiType() == ChallengeType.OOB) {
				extensionValidator.checkRequired("oobContinueLabel", oobContinueLabel);
			}
			if (getUiType() == ChallengeType.HTML) {
				extensionValidator.checkRequired("acsHTML", acsHtml);
			}
		}

		Set<String> errors = extensionValidator.getMissingElements();
		if (!errors.isEmpty()) {
			return new ResultValidator(ErrorCode.REQUIRED_ELEMENT_MISSING, errors);
		}

		// Format checks run only when no required element is missing.
		ResultValidator ret = collectInvalidElements(transactionContext);
		if (!ret.isValid()) return ret;

		// && binds tighter than ||, so these are three independent present-and-different tests and
		// any one fails validation; an absent ID is never compared. Comparison is exact string
		// equality with the IDs stored for the transaction.
		if (!TextUtils.isEmpty(sdkTransId)
				&& !transactionContext.getSdkTransactionId().equals(sdkTransId)
				|| !TextUtils.isEmpty(threeDSServerTransId)
				&& !transactionContext.getAuthenticationResponse().getThreeDSServerTransactionId().equals(threeDSServerTransId)
				|| !TextUtils.isEmpty(acsTransId)
				&& !transactionContext.getAuthenticationResponse().getAcsTransactionId().equals(acsTransId)) {
			return errorResult(ErrorCode.TRANSACTION_ID_NOT_RECOGNIZED,
					context.getString(R.string.msg_invalid_transaction_id));
		}

		// Every extension flagged critical is reported by its ID as unrecognised; none is treated
		// as understood.
		if (messageExtensions != null) {
			Set<String> criticalExtensions = collectCriticalExtensionIds(messageExtensions);
			if (!criticalExtensions.isEmpty()) {
				return new ResultValidator(ErrorCode.CRITICAL_MESSAGE_EXTENSION_NOT_RECOGNISED,
						criticalExtensions);
			}
		}

		return new ResultValidator();
	}

	/**
	 * Gathers every format problem instead of stopping early: first the field-spec checks on the
	 * raw JSON, then checks that each present code produced its parsed companion. Because this is
	 * a set, an element flagged by several checks is listed once.
	 */
	private ResultValidator collectInvalidElements(TransactionContext transactionContext) {
		Set<String> errors = new HashSet<>(extensionValidator.validateFields(ChallengeResponse.class,
				jsonElement));

		// A counter that is present but not numeric, e.g. "0a1", leaves the parsed value null and
		// is flagged here.
		if (acsCounterAtoS != null && acsCounterAtoSValue == null) {
			errors.add("acsCounterAtoS");
		}
		if (transStatusCode != null) {
			// The status code must map to a value that Enums.isSupported accepts, not just to any
			// ResultStatus.
			if (transStatus == null || !Enums.isSupported(transStatus)) {
				errors.add("transStatus");
			}
		}
		if (acsUiTypeCode != null) {
			if (getUiType() == null) {
				errors.add("acsUiType");
			}
		}
		if (challengeSelectInfo != null) {
			// A non-array challengeSelectInfo leaves the map null, and an array with no usable
			// items leaves it empty; both are flagged.
			if (challengeSelectMap == null || challengeSelectMap.isEmpty()) {
				errors.add("challengeSelectInfo");
			}
		}
		if (challengeCompletionCode != null) {
			if (completionIndicator == null) {
				errors.add("challengeCompletionInd");
			}
		}
		if (issuerImage != null) {
			if (issuerImageHolder == null || issuerImageHolder.getImage() == null) {
				errors.add("issuerImage");
			}
		}
		if (psImage != null) {
			if (psImageHolder == null || psImageHolder.getImage() == null) {
				errors.add("psImage");
			}
		}
		if (infoTextIndicatorCode != null) {
			if (infoTextIndicator == null) {
				errors.add("challengeInfoTextIndicator");
			}
		}
		// A failed base64 decode leaves decodedAcsHtml null, because the adapter only logged the
		// error.
		if (acsHtml != null) {
			if (decodedAcsHtml == null) {
				errors.add("acsHTML");
			}
		}
		if (acsHtmlRefresh != null) {
			if (decodedAcsHtmlRefresh == null) {
				errors.add("acsHTMLRefresh");
			}
		}
		// Each option's key and label must both be non-empty, and their combined length must pass
		// isLengthInRange with bounds 1 and 45; e.g. key "1" with label "Visa" joins to length 5.
		if (challengeSelectMap != null) {
			for (Map.Entry<String, String> entry : challengeSelectMap.entrySet()) {
				String joined = entry.getKey() + entry.getValue();
				if (TextUtils.isEmpty(entry.getKey())
						|| TextUtils.isEmpty(entry.getValue())
						|| !extensionValidator.isLengthInRange(joined.length(), 1, 45)) {
					errors.add("challengeSelectInfo");
				}
			}
		}
		if (messageExtensions != null) {
			// Re-checks each raw messageExtension item against the MessageExtension field specs;
			// messageExtensions is set only when that key held an array.
			for (JsonElement rawExt : jsonElement.get("messageExtension").getAsJsonArray()) {
				Set<String> extensionErrors = extensionValidator.validateFields(MessageExtension.class, rawExt.getAsJsonObject());
				if (!extensionErrors.isEmpty()) {
					errors.add("messageExtension");
				}
			}
			for (MessageExtension extension : messageExtensions) {
				if (extension.hasInvalidData()) {
					errors.add("messageExtension");
				}
			}
		}
		// More than ten extensions is a format error, whatever they contain.
		if (messageExtensions != null && messageExtensions.size() > 10) {
			errors.add("messageExtension");
		}

		if (errors.isEmpty()) {
			return new ResultValidator();
		} else {
			return new ResultValidator(ErrorCode.INVALID_FORMAT_OF_ELEMENTS, errors);
		}
	}

	/**
	 * Collects IDs in a set, so two critical extensions that share an ID are reported once.
	 */
	private Set<String> collectCriticalExtensionIds(List<MessageExtension> messageExtensions) {
		Set<String> result = new HashSet<>();
		for (MessageExtension extension : messageExtensions) {
			if (extension.isCritical()) {
				result.add(extension.getId());
			}
		}
		return result;
	}

	ResultStatus getTransStatus() {
		return transStatus;
	}

	public ChallengeType getUiType() {
		return uiType;
	}

	Integer getAcsCounterAtoSValue() {
		return acsCounterAtoSValue;
	}

	String getChallengeInfoHeader() {
		return challengeInfoHeader;
	}

	String getResendInformationLabel() {
		return resendInformationLabel;
	}

	String getSubmitAuthenticationLabel() {
		return submitAuthenticationLabel;
	}

	/**
	 * This getter and the text getters below return "" for an absent value, while the header,
	 * resend, submit and OOB label getters return null.
	 */
	String getChallengeInfoText() {
		return challengeInfoText == null ? "" : challengeInfoText;
	}

	String getChallengeAddInfo() {
		return challengeAddInfo == null ? "" : challengeAddInfo;
	}

	String getChallengeInfoLabel() {
		return challengeInfoLabel == null ? "" : challengeInfoLabel;
	}

	String getWhyInfoLabel() {
		return whyInfoLabel == null ? "" : whyInfoLabel;
	}

	String getWhyInfoText() {
		return whyInfoText == null ? "" : whyInfoText;
	}

	String getExpandInfoLabel() {
		return expandInfoLabel == null ? "" : expandInfoLabel;
	}

	String getExpandInfoText() {
		return expandInfoText == null ? "" : expandInfoText;
	}

	String getOobContinueLabel() {
		return oobContinueLabel;
	}

	String getDecodedAcsHtml() {
		return decodedAcsHtml;
	}

	public String getDecodedAcsHtmlRefresh() {
		return decodedAcsHtmlRefresh;
	}

	Map<String, String> getChallengeSelectMap() {
		return challengeSelectMap;
	}

	ChallengeImageLoader getIssuerImageHolder() {
		return issuerImageHolder;
	}

	ChallengeImageLoader getPsImageHolder() {
		return psImageHolder;
	}

	ChallengeCompletionIndicator getCompletionIndicator() {
		return completionIndicator;
	}

	/**
	 * Null both when no issuer image was sent and when it could not be loaded.
	 */
	Bitmap getIssuerImage() {
		return issuerImageHolder == null ? null : issuerImageHolder.getImage();
	}

	Bitmap getPaymentSystemImage() {
		return psImageHolder == null ? null : psImageHolder.getImage();
	}

	/**
	 * Builds the CRes by hand: each serialized field is first read as a string, and the typed
	 * companions are derived afterwards from those strings or the raw JSON.
	 */
	static class ChallengeResponseAdapter implements JsonDeserializer<ChallengeResponse> {

		private final Logger logger = new Logger(ChallengeResponseAdapter.class);

		@Override
		public ChallengeResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

			ChallengeResponse result = new ChallengeResponse();

			JsonObject jsonObject = json.getAsJsonObject();

			// getSerializedFields decides which fields get filled; each is read under its
			// @SerializedName key, and a field whose key is absent stays null.
			for (Field f : result.extensionValidator.getSerializedFields(ChallengeResponse.class)) {
				f.setAccessible(true);
				SerializedName annotation = f.getAnnotation(SerializedName.class);
				if (annotation != null) {
					try {
						JsonElement jsonValue = jsonObject.get(annotation.value());
						if (jsonValue != null) {
							// String fields take a primitive's text, e.g. the number 5 becomes
							// "5", and take the JSON text of an object or array.
							f.set(result, f.getType().isAssignableFrom(String.class)
									? jsonValue.isJsonPrimitive() ? jsonValue.getAsString() : jsonValue.toString()
									: jsonValue);
						}
					} catch (IllegalAccessException e) {
						// setAccessible above is expected to rule this out, so it is rethrown
						// unchecked.
						throw new RuntimeException("That is impossible situation", e);
					}
				}
			}

			// Integer.valueOf also throws NumberFormatException for a null string, so a missing
			// counter leaves the value null as well.
			try {
				result.acsCounterAtoSValue = Integer.valueOf(result.acsCounterAtoS);
			} catch (NumberFormatException ignored) {
				// counter stays null and is reported as invalid during validation
			}
			// validateChallengeFields and collectInvalidElements treat a null result for a present
			// code as an invalid format.
			result.transStatus = Enums.fromValue(ResultStatus.class, result.transStatusCode);
			result.completionIndicator = Enums.fromValue(ChallengeCompletionIndicator.class,
					result.challengeCompletionCode);
			result.uiType = Enums.fromValue(ChallengeType.class, result.acsUiTypeCode);
			// Reads the original JSON element rather than the string copy, so each option's object
			// structure is kept.
			JsonElement jsonSelectInfo = jsonObject.get("challengeSelectInfo");
			if (jsonSelectInfo != null && jsonSelectInfo.isJsonArray()) {
				result.challengeSelectMap = new LinkedHashMap<>();
				Iterator<JsonElement> it = jsonSelectInfo.getAsJsonArray().iterator();
				while (it.hasNext()) {
					JsonElement jElement = it.next();
					// Empty objects and non-object items are skipped without error.
					if (jElement != null && jElement.isJsonObject() && jElement.getAsJsonObject().size() > 0) {
						Map.Entry<String, JsonElement> entry = jElement.getAsJsonObject().entrySet()
								.iterator().next();
						// A repeated key overwrites the earlier label but keeps the position where
						// it first appeared.
						if (entry.getValue().isJsonPrimitive())
							result.challengeSelectMap.put(entry.getKey(), entry.getValue().getAsString());
					}
				}
			}

			// The indicator is derived only when its key is present in the JSON.
			if (jsonObject.get("challengeInfoTextIndicator") != null) {
				result.infoTextIndicator = Enums.fromValue(InfoDisplayFlag.class,
						result.infoTextIndicatorCode);
			}
			JsonElement issuerImage = jsonObject.get("issuerImage");
			if (issuerImage != null) {
				result.issuerImageHolder = ChallengeImageLoader.fromResponse(issuerImage);
			}
			JsonElement psImage = jsonObject.get("psImage");
			if (psImage != null) {
				result.psImageHolder = ChallengeImageLoader.fromResponse(psImage);
			}
			JsonElement messageExtensionData = jsonObject.get("messageExtension");
			if (messageExtensionData != null && messageExtensionData.isJsonArray()) {
				// Goes through the Gson context so that the registered MessageExtension adapter
				// handles each item; a non-array value leaves the list null and skips the
				// extension checks.
				result.messageExtensions = context.deserialize(messageExtensionData,
						new MessageExtensionListToken().getType());
			}
			String acsHtml = result.acsHtml;
			if (acsHtml != null) {
				try {
					// A decode failure is logged and leaves decodedAcsHtml null, so it appears
					// later as an invalid acsHTML format instead of stopping the parse.
					result.decodedAcsHtml = Base64Utils.decode(acsHtml);
				} catch (Exception e) {
					logger.logError("Can't make de-base64 for acsHtml", e);
				}
			}
			String acsHtmlRefresh = result.acsHtmlRefresh;
			if (acsHtmlRefresh != null) {
				try {
					// Same handling as acsHtml: failure leaves the decoded value null.
					result.decodedAcsHtmlRefresh = Base64Utils.decode(acsHtmlRefresh);
				} catch (Exception e) {
					logger.logError("Can't make de-base64 for acsHtmlRefresh", e);
				}
			}
			return result;
		}
	}
}
