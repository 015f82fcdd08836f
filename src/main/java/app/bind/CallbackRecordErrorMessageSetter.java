/*
 * Sets a CallbackRecord's error message from a bound value and reports the result as an Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class CallbackRecordErrorMessageSetter implements RuleApplier<FieldRule, Object, Outcome> {

	@Override
	public Outcome apply(FieldRule rule, Object value) {
		
		// Stays NOT_APPLICABLE when the rule is not a CallbackRecord, null included.
		Outcome applied = Outcome.NOT_APPLICABLE;
		
		if (rule instanceof CallbackRecord) {
			
			// A CallbackRecord gives FAILURE unless castOrNull yields a non-null ErrorMessage.
			applied = Outcome.FAILURE;
			
			ErrorMessage message = ValueWrapper.castOrNull(ErrorMessage.class, value);
			
			if (message != null) {
			
				((CallbackRecord) rule).setErrorMessage(message);
				
				applied = Outcome.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}
	
}
