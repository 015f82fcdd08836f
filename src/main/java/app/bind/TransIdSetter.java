package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.ApplyResult;

/**
 * Gives NOT_APPLICABLE for a rule that is not an AuthRequest, and FAILURE if the String conversion
 * yields null. Otherwise it sets transId and gives SUCCESS.
 */
final class TransIdSetter implements RuleApplier<FieldRule, Object, ApplyResult>{

	@Override
	public ApplyResult apply(FieldRule rule, Object value) {
		
		ApplyResult applied = ApplyResult.NOT_APPLICABLE;
		
		if (rule instanceof AuthRequest) {
			
			applied = ApplyResult.FAILURE;
			
			String transId = ValueWrapper.convert(String.class, value);
			
			if (transId != null) {
			
				((AuthRequest) rule).setTransId(transId);
				
				applied = ApplyResult.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}

}
