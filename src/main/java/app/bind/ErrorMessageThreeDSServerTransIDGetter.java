/*
 * Returns getThreeDSServerTransID of an ErrorMessage, and null for null input or any other
 * FieldRule type.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class ErrorMessageThreeDSServerTransIDGetter implements ValueFunction<FieldRule, Object> {

    @Override
    public Object apply(FieldRule object) {
        return object instanceof ErrorMessage ? ((ErrorMessage) object).getThreeDSServerTransID() : null;
    }

}
