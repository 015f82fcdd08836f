/*
 * Reads the consent id from a ConsentRequest for the binding rules, returning null instead for
 * null input or any other FieldRule type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ConsentRequestConsentIdGetter implements ValueFunction<FieldRule, Object> {
    ConsentRequestConsentIdGetter() {
    }

    @Override
    public Object apply(FieldRule ruleBase) {
        if (ruleBase instanceof ConsentRequest) {
            return ((ConsentRequest) ruleBase).getConsentId();
        }
        return null;
    }
}
