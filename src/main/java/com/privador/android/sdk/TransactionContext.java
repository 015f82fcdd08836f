/*
 * Carries one challenge's state between SdkTransaction, the challenge screen and RequestBuilder:
 * ids and session keys fixed at construction, settings filled in by doChallenge, and the counters
 * and last response updated as messages pass. It travels as a Serializable intent extra, so the
 * bitmaps and listener are transient and read back as null.
 */
package com.privador.android.sdk;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.privador.android.sdk.customization.SdkUiCustomization;

import java.io.Serializable;

/**
 * State of one challenge, handed to the challenge screen and kept across its recreation.
 */
final class TransactionContext implements Serializable {

	private final String sdkTransactionId;
	private final AuthenticationResponse authenticationResponse;
	/**
	 * Becomes the kid of every CReq; doChallenge passes the ACS transaction id here.
	 */
	private final String keyId;
	private final SessionKeys keys;
	private String acsUrl;
	private SdkUiCustomization uiCustomization;
	private long expiryTime;
	private boolean secureWindow;
	private String appName;
	/**
	 * Both counters start at 0, the int default.
	 */
	private int sequenceNumber;
	/**
	 * Changed only through nextRequestNumber.
	 */
	private int requestNumber;
	private String lastResponse;
	private transient Bitmap issuerImage;
	private transient Bitmap paymentSystemImage;
	/**
	 * Keeps a reference to the screen's listener; like the images, it is lost when the context is
	 * serialized.
	 */
	private transient StateListener stateListener;

	TransactionContext(String sdkTransactionId, AuthenticationResponse authenticationResponse,
			String keyId, SessionKeys keys) {
		this.sdkTransactionId = sdkTransactionId;
		this.authenticationResponse = authenticationResponse;
		this.keyId = keyId;
		this.keys = keys;
	}

	String getSdkTransactionId() {
		return sdkTransactionId;
	}

	AuthenticationResponse getAuthenticationResponse() {
		return authenticationResponse;
	}

	String getKeyId() {
		return keyId;
	}

	/**
	 * A 2.1.0 message of the given type to the ACS, with the three transaction ids.
	 */
	JsonObject newMessage(String messageType) {
		JsonObject message = new JsonObject();
		message.addProperty("messageType", messageType);
		// The same constant createTransaction accepts, so every message states 2.1.0.
		message.addProperty("messageVersion", SdkService.MESSAGE_VERSION);
		// Both ids come from the AuthenticationResponse that doChallenge builds from the challenge
		// parameters.
		message.addProperty("threeDSServerTransID", authenticationResponse.getThreeDSServerTransactionId());
		message.addProperty("acsTransID", authenticationResponse.getAcsTransactionId());
		message.addProperty("sdkTransID", sdkTransactionId);
		return message;
	}

	SessionKeys getKeys() {
		return keys;
	}

	String getAcsUrl() {
		return acsUrl;
	}

	void setAcsUrl(String acsUrl) {
		this.acsUrl = acsUrl;
	}

	SdkUiCustomization getUiCustomization() {
		return uiCustomization;
	}

	void setUiCustomization(SdkUiCustomization uiCustomization) {
		this.uiCustomization = uiCustomization;
	}

	/**
	 * Epoch milliseconds after which the challenge has expired
	 */
	long getExpiryTime() {
		return expiryTime;
	}

	/**
	 * doChallenge sets this to the current time plus the timeout in minutes.
	 */
	void setExpiryTime(long expiryTime) {
		this.expiryTime = expiryTime;
	}

	boolean isSecureWindow() {
		return secureWindow;
	}

	void setSecureWindow(boolean secureWindow) {
		this.secureWindow = secureWindow;
	}

	String getAppName() {
		return appName;
	}

	void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * The acsCounterAtoS the next CRes must carry
	 */
	int getSequenceNumber() {
		return sequenceNumber;
	}

	void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * The sdkCounterStoA of a new CReq; counts it
	 */
	int nextRequestNumber() {
		// Post-increment returns the current value, then advances it: the first call gives 0, the
		// second 1.
		return requestNumber++;
	}

	String getLastResponse() {
		return lastResponse;
	}

	void setLastResponse(String lastResponse) {
		this.lastResponse = lastResponse;
	}

	Bitmap getIssuerImage() {
		return issuerImage;
	}

	void setIssuerImage(Bitmap issuerImage) {
		this.issuerImage = issuerImage;
	}

	Bitmap getPaymentSystemImage() {
		return paymentSystemImage;
	}

	void setPaymentSystemImage(Bitmap paymentSystemImage) {
		this.paymentSystemImage = paymentSystemImage;
	}

	void setStateListener(StateListener stateListener) {
		this.stateListener = stateListener;
	}
}
