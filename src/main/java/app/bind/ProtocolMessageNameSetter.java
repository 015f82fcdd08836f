package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

/**
 * Gives NOT_APPLICABLE for a rule that is not a ProtocolMessage, and FAILURE if the String
 * conversion yields null. Otherwise it sets name and gives SUCCESS.
 */
final class ProtocolMessageNameSetter implements RuleApplier<FieldRule, Object, Outcome>{
	
	@Override
	public Outcome apply(FieldRule rule, Object value) {
		
		Outcome applied = Outcome.NOT_APPLICABLE;
		
		if (rule instanceof ProtocolMessage) {
			
			applied = Outcome.FAILURE;
			
			String name = ValueWrapper.castOrNull(String.class, value);
			
			if (name != null) {
			
				((ProtocolMessage) rule).setName(name);
				
				applied = Outcome.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}
	
}
