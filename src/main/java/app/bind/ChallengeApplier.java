package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.ApplyResult;

/**
 * Gives NOT_APPLICABLE for a rule that is not an AccountRequest, and FAILURE if conversion to
 * ColorValue yields null. Otherwise it sets the value and gives SUCCESS.
 */
final class ChallengeApplier implements RuleApplier<FieldRule, Object, ApplyResult> {
	
	@Override
	public ApplyResult apply(FieldRule rule, Object value) {
		
		ApplyResult applied = ApplyResult.NOT_APPLICABLE;
		
		if (rule instanceof AccountRequest) {
			
			applied = ApplyResult.FAILURE;
			
			ColorValue color = ValueWrapper.convert(ColorValue.class, value);
			
			if (color != null) {
			
				((AccountRequest) rule).setColorValue(color);
				
				applied = ApplyResult.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}

}
