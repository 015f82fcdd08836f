/*
 * Writes sdkEncData on an AuthRequest through the RuleApplier contract and reports whether the
 * write happened as an Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

/**
 * Binds sdkEncData on an AuthRequest from a String. Other targets, including null, return
 * NOT_APPLICABLE.
 */
final class AuthRequestSdkEncDataSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {

    @Override
    public RuleSet.Outcome apply(FieldRule object, Object value) {
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (object instanceof AuthRequest) {
            // FAILURE becomes the default as soon as the target matches, so a value that
            // castOrNull turns into null leaves sdkEncData as it was.
            outcome = RuleSet.Outcome.FAILURE;
            String valueToBind = ValueWrapper.castOrNull(String.class, value);
            if (valueToBind != null) {
                ((AuthRequest) object).setSdkEncData(valueToBind);
                // Reached only after a non-null String has been stored.
                outcome = RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }

}
