/*
 * Returns expandInfoText from a ChallengeConfig host; any other host, null included, gives null.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigExpandInfoTextGetter implements ValueFunction<FieldRule, Object> {

	@Override
	public Object apply(final FieldRule host) {
		return host instanceof ChallengeConfig
				? ((ChallengeConfig) host).getExpandInfoText()
				: null;
	}

}
