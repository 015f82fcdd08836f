package threeds.ui;

/**
 * Wraps the SDK's label customization held by UiCustomization.
 */
public final class LabelCustomization {

    private final threeds.spec.sdk.ui.customization.LabelCustomization customization;

    public LabelCustomization(threeds.spec.sdk.ui.customization.LabelCustomization customization) {
        this.customization = customization;
    }
}
