package app.bind;

import app.bind.core.ValueHolder;

/**
 * Reason a challenge was cancelled (challengeCancel).
 */
public final class FlagValue extends ValueHolder<String> {
}
