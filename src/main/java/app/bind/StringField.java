package app.bind;

import app.bind.core.Texts;
import app.bind.core.ValueHolder;

/**
 * String value holder which receives values of any type and stores them as text.
 */
public final class StringField extends ValueHolder<String>
{
    /**
     * Minimal constructor.
     */
    public StringField()
    {
    }

    /**
     * Creates a holder with the given text value.
     *
     * @param value
     * 		the text to store.
     */
    public StringField(final String value)
    {
        // Stores the text directly, bypassing assign.
        this.setValue(value);
    }

    @Override
    public void assign(final Object candidate)
    {
        super.assign(candidate);
        // After super.assign, replaces the stored value with the text form of the candidate.
        this.setValue(Texts.asText(candidate));
    }
}
