package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

/**
 * Gives NOT_APPLICABLE for a rule that is not a ChallengeConfig, and FAILURE if the String
 * conversion yields null. Otherwise it calls setWhyInfoText and gives SUCCESS.
 */
final class ChallengeConfigWhyInfoTextSetter implements RuleApplier<FieldRule, Object, Outcome> {

	@Override
	public Outcome apply(FieldRule rule, Object value) {
		
		Outcome applied = Outcome.NOT_APPLICABLE;
		
		if (rule instanceof ChallengeConfig) {
			
			applied = Outcome.FAILURE;
			
			String whyInfoText = ValueWrapper.castOrNull(String.class, value);
			
			if (whyInfoText != null) {
			
				((ChallengeConfig) rule).setWhyInfoText(whyInfoText);
				
				applied = Outcome.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}
	
}
