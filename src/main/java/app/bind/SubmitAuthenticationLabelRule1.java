package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class SubmitAuthenticationLabelRule1 implements ValueFunction<FieldRule, Object> {
    SubmitAuthenticationLabelRule1() {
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
