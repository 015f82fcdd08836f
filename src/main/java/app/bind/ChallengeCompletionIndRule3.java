package app.bind;

import app.bind.core.ValueMapper;

/**
 * Builds the value through ColorValue.from. No null or type check is made here.
 */
final class ChallengeCompletionIndRule3 implements ValueMapper<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return ColorValue.from(ruleData);
		
	}

}
