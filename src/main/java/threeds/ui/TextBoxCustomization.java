package threeds.ui;

/**
 * Wraps the SDK's textbox customization held by UiCustomization.
 */
public final class TextBoxCustomization {

    private final threeds.spec.sdk.ui.customization.TextBoxCustomization customization;

    public TextBoxCustomization(threeds.spec.sdk.ui.customization.TextBoxCustomization customization) {
        this.customization = customization;
    }
}
