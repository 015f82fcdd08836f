/*
 * createTransaction looks up the directory server's public key in ConfigParameters, checks the
 * requested message version, encrypts the device data from SdkHelper to that key, generates an
 * ephemeral P-256 key pair and puts these, with a new random transaction id, into an
 * SdkTransaction. The helper, config, locale and customization are fixed at construction and
 * shared by every transaction this service creates.
 */
package com.privador.android.sdk;

import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.ECDHEncrypter;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.jwk.gen.ECKeyGenerator;

import java.text.ParseException;
import java.util.UUID;

import threeds.spec.sdk.ConfigParameters;
import threeds.spec.sdk.ThreeDS2Service;
import threeds.spec.sdk.exceptions.InvalidInputException;
import threeds.spec.sdk.exceptions.SDKRuntimeException;
import threeds.spec.sdk.transaction.AuthenticationRequestParameters;
import threeds.spec.sdk.transaction.Transaction;
import threeds.spec.sdk.ui.customization.UiCustomization;

/**
 * The initialised SDK's service: each transaction gets a fresh id and ephemeral key, and the
 * device data encrypted to its directory server's key.
 */
final class SdkService implements ThreeDS2Service {

	/**
	 * The only version createTransaction accepts; it is also put into the AReq parameters and into
	 * every message TransactionContext builds.
	 */
	static final String MESSAGE_VERSION = "2.1.0";
	static final String SDK_REFERENCE_NUMBER = "3DS_LOA_SDK_PRVD_020100_00001";

	private final SdkHelper helper;
	private final ConfigParameters configParameters;
	private final String locale;
	private final UiCustomization uiCustomization;

	SdkService(SdkHelper helper, ConfigParameters configParameters, String locale,
			UiCustomization uiCustomization) {
		this.helper = helper;
		this.configParameters = configParameters;
		this.locale = locale;
		this.uiCustomization = uiCustomization;
	}

	/**
	 * A null message version means the SDK's own.
	 */
	@Override
	public Transaction createTransaction(String directoryServerID, String messageVersion) {
		// A null server id is handled like an id with no publicKey parameter: both end in
		// InvalidInputException.
		String publicKey = directoryServerID == null ? null
				: configParameters.getParamValue(directoryServerID, "publicKey");
		if (publicKey == null) {
			throw new InvalidInputException("Unknown directory server " + directoryServerID,
					"directoryServerID", null);
		}
		// Only null or exactly "2.1.0" passes: "2.1" and "2.2.0" are rejected.
		if (messageVersion != null && !MESSAGE_VERSION.equals(messageVersion)) {
			throw new InvalidInputException("Unsupported message version " + messageVersion,
					"messageVersion", null);
		}
		JWK dsKey;
		try {
			// The parameter is read as a JWK in JSON form; a malformed value becomes an
			// SDKRuntimeException rather than a checked exception.
			dsKey = JWK.parse(publicKey);
		} catch (ParseException e) {
			throw new SDKRuntimeException("Directory server key can't be read", "publicKey", e);
		}
		String deviceData;
		ECKey ephemeralKey;
		try {
			// A JOSEException from either the encryption or the key generation is reported as a
			// device information encryption failure.
			deviceData = encrypt(helper.getDeviceData(locale), dsKey);
			ephemeralKey = new ECKeyGenerator(Curve.P_256).generate();
		} catch (JOSEException e) {
			throw new SDKRuntimeException(ErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getMessage(),
					ErrorCode.DEVICE_INFORMATION_ENCRYPTION_FAILURE.getCode(), e);
		}
		AuthenticationRequestParameters parameters = new AuthenticationRequestParameters(
				UUID.randomUUID().toString(), deviceData, ephemeralKey.toPublicJWK().toJSONString(),
				helper.getSdkAppId(), SDK_REFERENCE_NUMBER, MESSAGE_VERSION);
		// The certificate is read here, and doChallenge later decodes it from base64 to check the
		// ACS signed content.
		return new SdkTransaction(parameters, ephemeralKey, uiCustomization,
				configParameters.getParamValue(directoryServerID, "certificate"));
	}

	/**
	 * RSA keys get RSA-OAEP-256, EC keys ECDH-ES; any other key can't be used.
	 */
	private static String encrypt(String plain, JWK key) throws JOSEException {
		JWEAlgorithm algorithm;
		JWEEncrypter encrypter;
		// Switches on the JWK kty value, so an "oct" or "OKP" key reaches the default branch.
		switch (key.getKeyType().getValue()) {
			case "RSA":
				algorithm = JWEAlgorithm.RSA_OAEP_256;
				encrypter = new RSAEncrypter(key.toRSAKey());
				break;
			case "EC":
				algorithm = JWEAlgorithm.ECDH_ES;
				encrypter = new ECDHEncrypter(key.toECKey());
				break;
			default:
				throw new SDKRuntimeException("Directory server key type " + key.getKeyType()
						+ " can't encrypt", "publicKey", null);
		}
		// The directory server key's kid, possibly null, is copied into the header.
		JWEObject jwe = new JWEObject(new JWEHeader.Builder(algorithm, EncryptionMethod.A128CBC_HS256)
				.keyID(key.getKeyID()).build(), new Payload(plain));
		jwe.encrypt(encrypter);
		return jwe.serialize();
	}
}
