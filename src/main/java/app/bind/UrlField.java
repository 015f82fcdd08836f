/*
 * Holds a java.net.URL and turns whatever is assigned into one through validate. An existing URL
 * is kept as is, and blank text is reported under ALLOW_EMPTY. Other text is checked by
 * UrlConstraint and then parsed with new URL. assign keeps the parsed URL, or null when the
 * outcome holds none.
 */
package app.bind;

import app.bind.core.Texts;
import app.bind.core.ValueHolder;
import app.bind.core.validation.constraints.ConstraintArgs;
import app.bind.core.validation.constraints.UrlConstraint;
import app.bind.core.validation.outcome.ValidationOutcome;
import app.bind.core.validation.rules.ConstraintType;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public final class UrlField extends ValueHolder<URL>
{
    public ValidationOutcome<URL> validate(final String binderFieldName,
                                           final Map<ConstraintType, Object> specifications)
    {
        final ValidationOutcome<URL> outcome = new ValidationOutcome<>();
        final Object fieldValue = this.getValue();
        if (fieldValue instanceof URL)
        {
            outcome.record((URL)fieldValue);
        } else
        {
            final String candidate = Texts.asText(fieldValue);
            if (Texts.isBlank(candidate))
            {
                outcome.record(binderFieldName, specifications, new ConstraintType[]{ConstraintType.ALLOW_EMPTY});
            } else
            {
                outcome.record(new UrlConstraint(binderFieldName)
                                       .check(ConstraintArgs.lookup(specifications, UrlConstraint.KEY), binderFieldName, candidate),
                               specifications);
                // Parsing runs even after the UrlConstraint check, so both results reach the same
                // outcome. Text with no protocol part, such as abc, throws MalformedURLException
                // and is recorded as FORMAT.
                try
                {
                    outcome.record(new URL(candidate));
                } catch (final MalformedURLException e)
                {
                    outcome.record(binderFieldName, specifications, new ConstraintType[]{ConstraintType.FORMAT});
                }
            }
        }
        return outcome;
    }

    @Override
    public void assign(final Object what)
    {
        super.assign(what);
        // Passes null for both the field name and the specifications. The stored value is whatever
        // validate records.
        final ValidationOutcome<URL> outcome = this.validate(null, null);
        this.setValue(outcome.isPresent() ? outcome.get() : null);
    }
}
