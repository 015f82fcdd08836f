/*
 * Returns getErrorDetails of an ErrorSummary, and null for null input or any other FieldRule type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorSummaryErrorDetailsGetter implements ValueFunction<FieldRule, Object> {

	@Override
	public Object apply(final FieldRule host) {
		return host instanceof ErrorSummary
				? ((ErrorSummary) host).getErrorDetails()
				: null;
	}

}
