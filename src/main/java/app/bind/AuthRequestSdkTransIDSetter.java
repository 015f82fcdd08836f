package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

/**
 * Gives NOT_APPLICABLE for a rule that is not an AuthRequest, and FAILURE if the String conversion
 * yields null. Otherwise it sets sdkTransID and gives SUCCESS.
 */
final class AuthRequestSdkTransIDSetter implements RuleApplier<FieldRule, Object, Outcome>{

	@Override
	public Outcome apply(FieldRule rule, Object value) {
		
		Outcome applied = Outcome.NOT_APPLICABLE;
		
		if (rule instanceof AuthRequest) {
			
			applied = Outcome.FAILURE;
			
			String transId = ValueWrapper.castOrNull(String.class, value);
			
			if (transId != null) {
			
				((AuthRequest) rule).setSdkTransID(transId);
				
				applied = Outcome.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}

}
