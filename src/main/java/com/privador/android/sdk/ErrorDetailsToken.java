package com.privador.android.sdk;

/**
 * Type carrier used when a messageType of Erro selects ErrorDetails.
 */
class ErrorDetailsToken extends d.e.c.c.a_2<ErrorDetails> {

	final ResponseMessage.ResponseMessageAdapter adapter;

	ErrorDetailsToken(ResponseMessage.ResponseMessageAdapter a) {
		adapter = a;
	}
}
