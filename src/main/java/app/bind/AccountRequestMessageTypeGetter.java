package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

/**
 * Reads getMessageType from an AccountRequest. Any other rule type gives null.
 */
final class AccountRequestMessageTypeGetter implements ValueFunction<FieldRule, Object> {

	@Override
	public Object apply(FieldRule rule) {
		
		Object ruleData = null;
		
		if (rule instanceof AccountRequest) {
			
			ruleData = ((AccountRequest) rule).getMessageType();
			
		}
		
		return ruleData;
		
	}

}
