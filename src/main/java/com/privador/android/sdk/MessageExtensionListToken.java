package com.privador.android.sdk;

import java.util.List;

/**
 * Carries the list element type for reading messageExtension into MessageExtension objects.
 */
class MessageExtensionListToken extends d.e.c.c.a_2<List<MessageExtension>> {

	final ChallengeResponse.ChallengeResponseAdapter adapter;

	MessageExtensionListToken(ChallengeResponse.ChallengeResponseAdapter adapter) {
		this.adapter = adapter;
	}
}
