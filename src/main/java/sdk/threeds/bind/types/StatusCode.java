package sdk.threeds.bind.types;

import java.util.Map;

/**
 * The status codes the 3DS client reports; an open code set like the message codes of app.bind.
 */
public abstract class StatusCode<T extends StatusCode<T>> extends app.bind.core.StatusCode<T> {

    protected StatusCode(final String value, final Map<String, T> registry, final boolean known) {
        super(value, registry, known);
    }
}
