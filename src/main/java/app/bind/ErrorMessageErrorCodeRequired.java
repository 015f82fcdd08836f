/*
 * Answers false for an ErrorMessage or null; the cast throws ClassCastException for any other rule
 * type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorMessageErrorCodeRequired implements ValueFunction<FieldRule, Boolean> {

	@Override
	public Boolean apply(FieldRule rule) {
		
		boolean ruleData = false;
		
		ErrorMessage message = (ErrorMessage) rule;
		
		return ruleData;
		
	}

	
}
