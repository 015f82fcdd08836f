/*
 * Returns acsUiType from a ChallengeConfig rule; a null rule or any other rule type gives null
 * rather than an exception.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigAcsUiTypeGetter implements ValueFunction<FieldRule, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(FieldRule fieldRule) {
        if (fieldRule instanceof ChallengeConfig) {
            return ((ChallengeConfig) fieldRule).getAcsUiType();
        }
        return null;
    }
}
