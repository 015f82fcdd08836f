/*
 * Stores a ColorValue as acsChallengeMandated on an AccountRequest and reports an Outcome:
 * NOT_APPLICABLE for other rule types, null included, FAILURE when castOrNull gives null, and
 * SUCCESS after the write.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AccountRequestAcsChallengeMandatedSetter implements RuleApplier<FieldRule, Object, Outcome> {
	
	@Override
	public Outcome apply(FieldRule rule, Object value) {
		
		Outcome applied = Outcome.NOT_APPLICABLE;
		
		if (rule instanceof AccountRequest) {
			
			// Set before the cast, so a rejected value reports FAILURE and leaves the current
			// acsChallengeMandated untouched.
			applied = Outcome.FAILURE;
			
			ColorValue color = ValueWrapper.castOrNull(ColorValue.class, value);
			
			if (color != null) {
			
				((AccountRequest) rule).setAcsChallengeMandated(color);
				
				applied = Outcome.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}

}
