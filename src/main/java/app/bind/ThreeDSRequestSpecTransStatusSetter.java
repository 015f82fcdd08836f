package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

/**
 * Sets a {@link TransStatus} value on a {@link ThreeDSRequestSpec}.
 */
final class ThreeDSRequestSpecTransStatusSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome>
{

    @Override
    public RuleSet.Outcome apply(final FieldRule field, final Object value)
    {
        // Stays NOT_APPLICABLE for any field that is not a ThreeDSRequestSpec.
        RuleSet.Outcome returnVal = RuleSet.Outcome.NOT_APPLICABLE;

        if (field instanceof ThreeDSRequestSpec)
        {
            // For a ThreeDSRequestSpec, the result stays FAILURE unless the value casts to a
            // non-null TransStatus.
            returnVal = RuleSet.Outcome.FAILURE;
            final TransStatus methodResult = ValueWrapper.castOrNull(TransStatus.class, value);
            if (methodResult != null)
            {
                ((ThreeDSRequestSpec)field).setTransStatus(methodResult);
                // The TransStatus is stored through setTransStatus, and SUCCESS is set only after that
                // call.
                returnVal = RuleSet.Outcome.SUCCESS;
            }
        } // else 'Not Applicable' result will do for any field other than ThreeDSRequestSpec
        return returnVal;
    }
}
