/*
 * Answers false for an ErrorMessage or null; any other rule type makes the cast throw
 * ClassCastException.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorMessageErrorDetailRequired implements ValueFunction<FieldRule, Boolean> {

    @Override
    public Boolean apply(final FieldRule rule) {
        final ErrorMessage host = (ErrorMessage) rule;
        return false;
    }
}
