/*
 * Gives a new random UUID string on each call to generate.
 */
package nonce;

import java.util.UUID;

public final class IdempotencyKey {
    private IdempotencyKey() {
    }

    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
