package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.ApplyResult;

/**
 * Gives NOT_APPLICABLE for a rule that is not an AuthenticationRequest, and FAILURE if the String
 * conversion yields null. Otherwise it sets reasonCode and gives SUCCESS.
 */
final class ReasonApplier implements RuleApplier<FieldRule, Object, ApplyResult>{

	@Override
	public ApplyResult apply(FieldRule rule, Object value) {
		
		ApplyResult applied = ApplyResult.NOT_APPLICABLE;
		
		if (rule instanceof AuthenticationRequest) {
			
			applied = ApplyResult.FAILURE;
			
			String reasonCode = ValueWrapper.convert(String.class, value);
			
			if (reasonCode != null) {
			
				((AuthenticationRequest) rule).setReasonCode(reasonCode);
				
				applied = ApplyResult.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}

	
}
