package app.bind;

import d.f.a.b.RuleExtractor;
import d.f.a.b.ValueWrapper;

final class StringPassThrough implements RuleExtractor<Object, Object> {
    @Override // d.f.a.b.RuleExtractor
    public Object apply(Object obj) {
        // How a non-String value is treated is up to ValueWrapper.cast.
        return ValueWrapper.cast(String.class, obj);
    }
}
