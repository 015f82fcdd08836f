/*
 * Stores a TagCode messageCategory on a ThreeDSRequestSpec; the TagCode comes from the matching
 * converter's TagCode.fromValue.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

final class ThreeDSRequestSpecMessageCategorySetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // app.bind.core.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof ThreeDSRequestSpec) {
            outcome = RuleSet.Outcome.FAILURE;
            // A raw String that skipped conversion fails this check, so the result is FAILURE and
            // the category stays unchanged.
            TagCode tagCode = ValueWrapper.castOrNull(TagCode.class, obj);
            if (tagCode != null) {
                ((ThreeDSRequestSpec) fieldRule).setMessageCategory(tagCode);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
