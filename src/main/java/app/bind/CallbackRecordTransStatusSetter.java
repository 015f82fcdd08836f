/*
 * Sets transStatus on a CallbackRecord from a TransStatus value and reports the Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class CallbackRecordTransStatusSetter implements RuleApplier<FieldRule, Object, Outcome> {

	@Override
	public Outcome apply(FieldRule rule, Object value) {
		
		Outcome applied = Outcome.NOT_APPLICABLE;
		
		if (rule instanceof CallbackRecord) {
			
			// A CallbackRecord target fails unless castOrNull gives a non-null TransStatus; other
			// targets stay NOT_APPLICABLE and are never written.
			applied = Outcome.FAILURE;
			
			TransStatus transStatus = ValueWrapper.castOrNull(TransStatus.class, value);
			
			if (transStatus != null) {
			
				((CallbackRecord) rule).setTransStatus(transStatus);
				
				applied = Outcome.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}

}
