/*
 * Turns a raw value into a TransStatusReason through fromCode, the only type the matching setter
 * accepts.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecTransStatusReasonConverter implements ValueFunction<Object, Object> {
    ThreeDSRequestSpecTransStatusReasonConverter() {
    }

    @Override
    public Object apply(Object obj) {
        return TransStatusReason.fromCode(obj);
    }
}
