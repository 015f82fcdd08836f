package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigSubmitAuthenticationLabelGetter implements ValueFunction<FieldRule, Object> {
    ChallengeConfigSubmitAuthenticationLabelGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof ChallengeConfig) {
            return ((ChallengeConfig) ruleBase).getSubmitAuthenticationLabel();
        }
        // Any non-ChallengeConfig input returns null, the same as an unset submitAuthenticationLabel.
        return null;
    }
}
