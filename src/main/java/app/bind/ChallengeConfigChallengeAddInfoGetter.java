/*
 * Returns challengeAddInfo when the rule is a ChallengeConfig, and null for a null rule or any
 * other type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ChallengeConfigChallengeAddInfoGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(FieldRule object) {
        return object instanceof ChallengeConfig ? ((ChallengeConfig) object).getChallengeAddInfo() : null;
    }

}
