/*
 * Enumerates three text scopes, HEADING, OTHER and ALL, with no fields or behaviour.
 */
package threeds.ui;

public enum TextScope {
    HEADING,
    OTHER,
    ALL
}
