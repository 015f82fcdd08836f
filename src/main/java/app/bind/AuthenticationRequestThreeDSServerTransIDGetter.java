package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

/**
 * Reads getThreeDSServerTransID from an AuthenticationRequest. Any other rule type gives null.
 */
final class AuthenticationRequestThreeDSServerTransIDGetter implements ValueFunction<FieldRule, Object> {

	@Override
	public Object apply(FieldRule rule) {
		
		Object ruleData = null;
		
		if (rule instanceof AuthenticationRequest) {
			
			ruleData = ((AuthenticationRequest) rule).getThreeDSServerTransID();
			
		}
		
		return ruleData;
		
	}

}
