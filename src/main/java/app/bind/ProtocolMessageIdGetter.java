package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

/**
 * Reads getId from a ProtocolMessage. Any other rule type gives null.
 */
final class ProtocolMessageIdGetter implements ValueFunction<FieldRule, Object>{

	@Override
	public Object apply(FieldRule rule) {
		
		Object ruleData = null;
		
		if (rule instanceof ProtocolMessage) {
			
			ruleData = ((ProtocolMessage) rule).getId();
			
		}
		
		return ruleData;
		
	}

	
}
