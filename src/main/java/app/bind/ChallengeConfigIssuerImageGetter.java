package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigIssuerImageGetter implements ValueFunction<FieldRule, Object> {
    ChallengeConfigIssuerImageGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof ChallengeConfig) {
            return ((ChallengeConfig) ruleBase).getIssuerImage();
        }
        // A null result can mean either a non-ChallengeConfig input or an unset issuerImage.
        return null;
    }
}
