/*
 * Always answers false, so the field counts as optional; a rule other than AccountRequest fails
 * the cast.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestRequired implements ValueFunction<FieldRule, Boolean> {

    @Override
    public Boolean apply(final FieldRule rule) {
        final AccountRequest host = (AccountRequest) rule;
        return false;
    }
}
