package app.bind.core;

import app.bind.core.validation.rules.RuleSet;
import java.util.List;
import java.util.Map;
import sdk.threeds.bind.errors.MessageParseException;

/**
 * Binds a map parsed from JSON into a model through the model's rule table: each member's raw
 * value goes through the converter, a nested model is bound from its own map, and the setter
 * stores the result. Members the table does not name are ignored.
 */
public final class MapBinder {

    /**
     * @throws MessageParseException when a setter refuses a value (a value of the wrong type)
     */
    public <M extends FieldRule> M bind(final M target, final Map<String, ?> source, final Map<String, ?> root) {
        for (final Map.Entry<String, RuleSet<FieldRule>> entry : ((FieldRuleSource) target).getFieldRules().entrySet()) {
            final Object raw = source.get(entry.getKey());
            if (raw == null) {
                continue;
            }
            final RuleSet<FieldRule> rules = entry.getValue();
            if (rules.isArray() && raw instanceof List) {
                for (final Object element : (List<?>) raw) {
                    store(target, entry.getKey(), rules, element, root);
                }
            } else {
                store(target, entry.getKey(), rules, raw, root);
            }
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private void store(final FieldRule target, final String key, final RuleSet<FieldRule> rules, final Object raw, final Map<String, ?> root) {
        final Object value = rules.getConverter().apply(raw);
        if (value instanceof FieldRule && raw instanceof Map) {
            bind((FieldRule) value, (Map<String, ?>) raw, root);
        }
        if (rules.getApplier().apply(target, value) == RuleSet.Outcome.FAILURE) {
            throw new MessageParseException("Invalid value for " + key + ": " + raw);
        }
    }
}
