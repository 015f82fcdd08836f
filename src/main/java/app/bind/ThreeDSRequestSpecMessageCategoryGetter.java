/*
 * Reads messageCategory from a ThreeDSRequestSpec; other FieldRule types and null give null, the
 * same as an unset category.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecMessageCategoryGetter implements ValueFunction<FieldRule, Object> {

	@Override
	public Object apply(final FieldRule host) {
		return host instanceof ThreeDSRequestSpec
				? ((ThreeDSRequestSpec) host).getMessageCategory()
				: null;
	}

}
