/*
 * Sets dsTransID on an ErrorMessage from a value cast to StringField, giving FAILURE when the cast
 * yields null and NOT_APPLICABLE for non-ErrorMessage targets.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class ErrorMessageDsTransIDSetter implements RuleApplier<FieldRule, Object, Outcome> {

	@Override
	public Outcome apply(final FieldRule host, final Object value) {
		Outcome result = Outcome.NOT_APPLICABLE;
		if (host instanceof ErrorMessage) {
			result = Outcome.FAILURE;
			final StringField  stringField = ValueWrapper.castOrNull(StringField.class, value);
			if (stringField != null) {
				((ErrorMessage) host).setDsTransID(stringField);
				result = Outcome.SUCCESS;
			}
		}
		return result;
	}

}
