/*
 * Writes a converted value into an AuthenticationRequest's threeDSMethodURL and reports how the
 * write went as a RuleSet.Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

/**
 * Binds threeDSMethodURL on an AuthenticationRequest from a UrlField value. Any other target,
 * including null, returns NOT_APPLICABLE.
 */
final class AuthenticationRequestThreeDSMethodURLSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {

    @Override
    public RuleSet.Outcome apply(FieldRule object, Object value) {
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (object instanceof AuthenticationRequest) {
            // From here the only way to SUCCESS is a non-null UrlField from castOrNull, so any
            // other value leaves the stored URL as it was and gives FAILURE.
            outcome = RuleSet.Outcome.FAILURE;
            UrlField valueToBind = ValueWrapper.castOrNull(UrlField.class, value);
            if (valueToBind != null) {
                ((AuthenticationRequest) object).setThreeDSMethodURL(valueToBind);
                outcome = RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }

}
