/*
 * Sets transStatus on an AccountRequest from a TransStatus, the type
 * AccountRequestTransStatusConverter builds, and returns an Outcome: NOT_APPLICABLE for other
 * targets, FAILURE when castOrNull gives null, and SUCCESS after the write.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.RuleApplier;
import app.bind.core.ValueWrapper;
import app.bind.core.validation.rules.RuleSet.Outcome;

final class AccountRequestTransStatusSetter implements RuleApplier<FieldRule, Object, Outcome> {

	@Override
	public Outcome apply(final FieldRule host, final Object value) {
		Outcome result = Outcome.NOT_APPLICABLE;
		if (host instanceof AccountRequest) {
			result = Outcome.FAILURE;
			final TransStatus flag = ValueWrapper.castOrNull(TransStatus.class, value);
			if (flag != null) {
				((AccountRequest) host).setTransStatus(flag);
				result = Outcome.SUCCESS;
			}
		}
		return result;
	}

}
