package app.bind;

import app.bind.core.ValueFunction;

/**
 * Builds the value through ColorValue.fromValue. No null or type check is made here.
 */
final class ChallengeConfigChallengeCompletionIndConverter implements ValueFunction<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return ColorValue.fromValue(ruleData);
		
	}

}
