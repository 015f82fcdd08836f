package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.ApplyResult;

/**
 * Returns NOT_APPLICABLE for a rule that is not a CallbackRecord, and FAILURE when the value does
 * not convert to TransStatus. Otherwise it returns SUCCESS.
 */
final class ReasonResultApplier implements RuleApplier<FieldRule, Object, ApplyResult> {

	@Override
	public ApplyResult apply(FieldRule rule, Object value) {
		
		ApplyResult applied = ApplyResult.NOT_APPLICABLE;
		
		if (rule instanceof CallbackRecord) {
			
			applied = ApplyResult.FAILURE;
			
			TransStatus reason = ValueWrapper.convert(TransStatus.class, value);
			
			if (reason != null) {
			
				((CallbackRecord) rule).setTransStatus(reason);
				
				applied = ApplyResult.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}

}
