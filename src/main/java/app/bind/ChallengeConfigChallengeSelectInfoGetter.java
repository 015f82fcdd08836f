/*
 * Returns challengeSelectInfo for a ChallengeConfig rule; a null rule or any other rule type gives
 * null rather than an exception.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigChallengeSelectInfoGetter implements ValueFunction<FieldRule, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(FieldRule fieldRule) {
        if (fieldRule instanceof ChallengeConfig) {
            return ((ChallengeConfig) fieldRule).getChallengeSelectInfo();
        }
        return null;
    }
}
