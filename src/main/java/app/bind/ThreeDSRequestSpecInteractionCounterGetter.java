/*
 * Reads interactionCounter from a ThreeDSRequestSpec; any other FieldRule, or null, gives null,
 * which looks the same as an unset counter.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecInteractionCounterGetter implements ValueFunction<FieldRule, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(FieldRule fieldRule) {
        if (fieldRule instanceof ThreeDSRequestSpec) {
            return ((ThreeDSRequestSpec) fieldRule).getInteractionCounter();
        }
        return null;
    }
}
