/*
 * Returns a CallbackRecord's transStatus as is, or null for a null rule and for any other rule
 * type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class CallbackRecordTransStatusGetter implements ValueFunction<FieldRule, Object> {

	@Override
	public Object apply(FieldRule rule) {
		
		Object ruleData = null;
		
		if (rule instanceof CallbackRecord) {
			
			ruleData = ((CallbackRecord) rule).getTransStatus();
			
		}
		
		return ruleData;
		
	}

}
