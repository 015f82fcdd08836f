/*
 * Pairs each message type with its messageType code and a supported flag that callers read through
 * CodedValue; CRes and Erro are the only constants flagged true.
 */
package com.privador.android.sdk;

/**
 * EMV 3DS message types; the SDK receives only CRes and Erro.
 */
enum MessageType implements CodedValue {
	A_REQ("AReq", false),
	A_RES("ARes", false),
	C_REQ("CReq", false),
	C_RES("CRes", true),
	P_REQ("PReq", false),
	P_RES("PRes", false),
	R_REQ("RReq", false),
	R_RES("RRes", false),
	ERROR("Erro", true);

	private final String value;
	private final boolean supported;

	MessageType(String value, boolean supported) {
		this.value = value;
		this.supported = supported;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public boolean isSupported() {
		return supported;
	}
}
