/*
 * Reads one constraint option from a specification map; a null map gives null instead of a
 * NullPointerException.
 */
package app.bind.core.validation.constraints;

import app.bind.core.validation.rules.ConstraintType;
import java.util.Map;

public final class ConstraintArgs {

    private ConstraintArgs() {
    }

    public static Object lookup(final Map<ConstraintType, Object> specifications, final ConstraintType key) {
        return specifications == null ? null : specifications.get(key);
    }
}
