/*
 * Reads acsTransID from an AccountRequest, and any other FieldRule, or null, yields null.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestAcsTransIDGetter implements ValueFunction<FieldRule, Object> {

	@Override
	public Object apply(final FieldRule host) {
		return host instanceof AccountRequest
				? ((AccountRequest) host).getAcsTransID()
				: null;
	}

}
