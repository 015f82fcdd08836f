package threeds.ui;

/**
 * Wraps the SDK's toolbar customization held by UiCustomization.
 */
public final class ToolbarCustomization {

    private final threeds.spec.sdk.ui.customization.ToolbarCustomization customization;

    public ToolbarCustomization(threeds.spec.sdk.ui.customization.ToolbarCustomization customization) {
        this.customization = customization;
    }
}
