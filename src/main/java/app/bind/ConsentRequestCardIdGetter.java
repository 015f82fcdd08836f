/*
 * Returns the card id of a ConsentRequest, and null for null input or any other FieldRule type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ConsentRequestCardIdGetter implements ValueFunction<FieldRule, Object> {

	@Override
	public Object apply(final FieldRule host) {
		return host instanceof ConsentRequest
				? ((ConsentRequest) host).getCardId()
				: null;
	}

}
