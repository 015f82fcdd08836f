/*
 * Button kinds on the challenge screen; each one keys a single ButtonCustomization in
 * UiCustomization.
 */
package threeds.spec.sdk.ui.customization;

public enum ButtonType {
    SUBMIT,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND
}
