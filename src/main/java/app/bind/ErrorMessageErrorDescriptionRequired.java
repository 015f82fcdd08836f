/*
 * Answers false for an ErrorMessage or null; the cast throws ClassCastException for any other rule
 * type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorMessageErrorDescriptionRequired implements ValueFunction<FieldRule, Boolean> {

    @Override
    public Boolean apply(FieldRule object) {
        ErrorMessage message = (ErrorMessage) object;
        return false;
    }

}
