/*
 * Sets messageType on an AccountRequest from an AcsInfo, the type that
 * AccountRequestMessageTypeConverter builds through AcsInfo.fromValue, and returns an Outcome:
 * NOT_APPLICABLE for other rules, FAILURE when castOrNull gives null, and SUCCESS after the write.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AccountRequestMessageTypeSetter implements RuleApplier<FieldRule, Object, Outcome> {

	@Override
	public Outcome apply(FieldRule rule, Object value) {
		
		Outcome applied = Outcome.NOT_APPLICABLE;
		
		if (rule instanceof AccountRequest) {
			
			applied = Outcome.FAILURE;
			
			AcsInfo messageType = ValueWrapper.castOrNull(AcsInfo.class, value);
			
			if (messageType != null) {
			
				((AccountRequest) rule).setMessageType(messageType);
				
				applied = Outcome.SUCCESS;
				
			}
			
		}
		
		return applied;
		
	}
	
}
