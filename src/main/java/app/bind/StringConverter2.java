package app.bind;

import d.f.a.b.RuleExtractor;
import d.f.a.b.ValueWrapper;

final class StringConverter2 implements RuleExtractor<Object, Object> {
    @Override // d.f.a.b.RuleExtractor
    public Object apply(Object obj) {
        // Any conversion or rejection of non-String input rests with ValueWrapper.cast.
        return ValueWrapper.cast(String.class, obj);
    }
}
