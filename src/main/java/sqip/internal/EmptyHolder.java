/*
 * Declares an empty package-private class with no fields or methods.
 */
package sqip.internal;

class EmptyHolder {
}
