package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigSubmitAuthenticationLabelGetter implements ValueFunction<FieldRule, Object> {
    ChallengeConfigSubmitAuthenticationLabelGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof ChallengeConfig) {
            return ((ChallengeConfig) ruleBase).getThreeDsServerUrl();
        }
        // Any non-ChallengeConfig input returns null, the same as an unset server URL.
        return null;
    }
}
