package app.bind;

import app.bind.core.ValueFunction;

final class ThreeDSRequestSpecMessageCategoryConverter implements ValueFunction<Object, Object> {
    @Override // app.bind.core.ValueFunction
    public Object apply(Object obj) {
        // Produces the TagCode type that ThreeDSRequestSpecMessageCategorySetter accepts; parsing sits
        // in fromValue.
        return TagCode.fromValue(obj);
    }
}
