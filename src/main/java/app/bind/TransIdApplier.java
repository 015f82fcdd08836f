package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.ApplyResult;

/**
 * Gives NOT_APPLICABLE for a rule that is not a ChallengeConfig, and FAILURE if the String
 * conversion yields null. Otherwise it calls setCustomerPhone and gives SUCCESS.
 */
final class TransIdApplier implements RuleApplier<FieldRule, Object, ApplyResult> {

	@Override
	public ApplyResult apply(FieldRule rule, Object value) {
		
		ApplyResult applied = ApplyResult.NOT_APPLICABLE;
		
		if (rule instanceof ChallengeConfig) {
			
			applied = ApplyResult.FAILURE;
			
			String transId = ValueWrapper.convert(String.class, value);
			
			if (transId != null) {
			
				((ChallengeConfig) rule).setCustomerPhone(transId);
				
				applied = ApplyResult.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}
	
}
