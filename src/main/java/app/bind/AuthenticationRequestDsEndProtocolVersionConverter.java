/*
 * Turns a raw value into a String with ValueWrapper.castOrNull and returns that result, null
 * included.
 */
package app.bind;

import app.bind.core.ValueFunction;
import app.bind.core.ValueWrapper;

final class AuthenticationRequestDsEndProtocolVersionConverter implements ValueFunction<Object, Object> {

	@Override
	public Object apply(Object ruleData) {
		
		return ValueWrapper.castOrNull(String.class, ruleData);
		
	}

}
