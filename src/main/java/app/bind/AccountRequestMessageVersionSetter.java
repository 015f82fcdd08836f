/*
 * Sets messageVersion on an AccountRequest from a ProtocolVersion, which
 * AccountRequestMessageVersionConverter builds through ProtocolVersion.fromValue, and returns an
 * Outcome.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet;

final class AccountRequestMessageVersionSetter implements RuleApplier<FieldRule, Object, RuleSet.Outcome> {
    @Override // app.bind.core.RuleApplier
    public RuleSet.Outcome apply(FieldRule fieldRule, Object obj) {
        // Returned unchanged for targets that are not an AccountRequest, null included.
        RuleSet.Outcome outcome = RuleSet.Outcome.NOT_APPLICABLE;
        if (fieldRule instanceof AccountRequest) {
            // Set as soon as the target matches, so a null cast result reports FAILURE and leaves
            // messageVersion unchanged.
            outcome = RuleSet.Outcome.FAILURE;
            ProtocolVersion protocolVersion = ValueWrapper.castOrNull(ProtocolVersion.class, obj);
            if (protocolVersion != null) {
                ((AccountRequest) fieldRule).setMessageVersion(protocolVersion);
                return RuleSet.Outcome.SUCCESS;
            }
        }
        return outcome;
    }
}
