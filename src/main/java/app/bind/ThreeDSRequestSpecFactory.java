/*
 * Value function that ignores its argument and returns a new ThreeDSRequestSpec on each call.
 */
package app.bind;

import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecFactory implements ValueFunction<Object, Object> {
    ThreeDSRequestSpecFactory() {
    }

    @Override
    public Object apply(Object obj) {
        return new ThreeDSRequestSpec();
    }
}
