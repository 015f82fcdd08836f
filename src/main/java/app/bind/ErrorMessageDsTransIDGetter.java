/*
 * Returns getDsTransID of an ErrorMessage, and null for null input or any other FieldRule type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorMessageDsTransIDGetter implements ValueFunction<FieldRule, Object> {

	@Override
	public Object apply(final FieldRule host) {
		return host instanceof ErrorMessage
				? ((ErrorMessage) host).getDsTransID()
				: null;
	}

}
