package app.bind;

import app.bind.core.RuleExtractor;

final class SettingsFactory implements RuleExtractor<Object, Object> {
    @Override // app.bind.core.RuleExtractor
    public Object apply(Object obj) {
        // Produces the ProtocolVersion type that MessageSettingsSetter accepts; parsing rules sit
        // in fromValue.
        return ProtocolVersion.fromValue(obj);
    }
}
