/*
 * Declares an empty final class with no fields or methods.
 */
package sqip.internal.verification.model;

public final class VerificationMarker {
}
