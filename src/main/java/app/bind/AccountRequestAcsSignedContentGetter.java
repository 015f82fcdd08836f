/*
 * Reads acsSignedContent from an AccountRequest.
 */
package app.bind;

import app.bind.core.FieldRule;
import app.bind.core.ValueFunction;

final class AccountRequestAcsSignedContentGetter implements ValueFunction<FieldRule, Object>
{
    @Override
    public Object apply(final FieldRule target)
    {
        // Stays null when the target is not an AccountRequest, null included, because instanceof
        // is false for null.
        Object returnVal = null;
        if (target instanceof AccountRequest)
        {
            returnVal = ((AccountRequest)target).getAcsSignedContent();
        }
        return returnVal;
    }
}
