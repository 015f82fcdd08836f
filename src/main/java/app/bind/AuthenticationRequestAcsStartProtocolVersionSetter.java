package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

/**
 * Gives NOT_APPLICABLE for a rule that is not an AuthenticationRequest, and FAILURE if the String
 * conversion yields null. Otherwise it sets acsStartProtocolVersion and gives SUCCESS.
 */
final class AuthenticationRequestAcsStartProtocolVersionSetter implements RuleApplier<FieldRule, Object, Outcome>{

	@Override
	public Outcome apply(FieldRule rule, Object value) {
		
		Outcome applied = Outcome.NOT_APPLICABLE;
		
		if (rule instanceof AuthenticationRequest) {
			
			applied = Outcome.FAILURE;
			
			String acsStartProtocolVersion = ValueWrapper.castOrNull(String.class, value);
			
			if (acsStartProtocolVersion != null) {
			
				((AuthenticationRequest) rule).setAcsStartProtocolVersion(acsStartProtocolVersion);
				
				applied = Outcome.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}

	
}
