package com.privador.android.sdk;

/**
 * Type carrier used when a messageType of CRes selects ChallengeResponse.
 */
class CResTypeToken extends d.e.c.c.a_2<ChallengeResponse> {

	final ResponseMessage.ResponseMessageAdapter adapter;

	CResTypeToken(ResponseMessage.ResponseMessageAdapter a) {
		adapter = a;
	}
}
