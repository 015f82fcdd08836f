package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

/**
 * Reads getWhyInfoText from a ChallengeConfig. Any other rule type gives null.
 */
final class ChallengeConfigWhyInfoTextGetter implements ValueFunction<FieldRule, Object>{

	@Override
	public Object apply(FieldRule rule) {
		
		Object ruleData = null;
		
		if (rule instanceof ChallengeConfig) {
			
			ruleData = ((ChallengeConfig) rule).getWhyInfoText();
			
		}
		
		return ruleData;
		
	}

}
