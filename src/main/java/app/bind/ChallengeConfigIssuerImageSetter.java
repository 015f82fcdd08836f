package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

final class ChallengeConfigIssuerImageSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome>
{

    @Override
    public RuleSet.Outcome apply(final FieldRule field, final Object value)
    {
        // Stays NOT_APPLICABLE for any field that is not a ChallengeConfig.
        RuleSet.Outcome returnVal = RuleSet.Outcome.NOT_APPLICABLE;

        if (field instanceof ChallengeConfig)
        {
            // For a ChallengeConfig, the result stays FAILURE unless the value casts to a non-null
            // SecurityTier, which is then set as its issuerImage.
            returnVal = RuleSet.Outcome.FAILURE;
            final SecurityTier issuerImage = ValueWrapper.castOrNull(SecurityTier.class, value);
            if (issuerImage != null)
            {
                ((ChallengeConfig)field).setIssuerImage(issuerImage);
                returnVal = RuleSet.Outcome.SUCCESS;
            }
        } // else 'Not Applicable' result will do for any field other than ChallengeConfig
        return returnVal;
    }
}
