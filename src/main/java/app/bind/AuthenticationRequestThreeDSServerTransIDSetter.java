/*
 * Stores a StringField value as threeDSServerTransID on an AuthenticationRequest and reports a
 * RuleSet.Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

final class AuthenticationRequestThreeDSServerTransIDSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // app.bind.core.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        // Rules of any other type, null included, stay NOT_APPLICABLE and are not touched.
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof AuthenticationRequest) {
            // For a request, FAILURE holds unless castOrNull gives a non-null StringField; SUCCESS
            // is returned right after the set.
            outcome = RuleSet.Outcome.FAILURE;
            StringField stringField = ValueWrapper.castOrNull(StringField.class, obj);
            if (stringField != null) {
                ((AuthenticationRequest) fieldRule).setThreeDSServerTransID(stringField);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
