/*
 * Mutable bundle of the per-element customizations for the challenge screen. The label, text box
 * and toolbar each hold one object and stay null until set. Button customizations are kept in a
 * map with at most one entry per ButtonType.
 */
package threeds.spec.sdk.ui.customization;

import java.util.EnumMap;
import java.util.Map;

/**
 * The look of the challenge screen: label, text box, toolbar and one customization per button
 * type, plus the host's custom data.
 */
public class UiCustomization {

    private LabelCustomization labelCustomization;
    private TextBoxCustomization textBoxCustomization;
    private ToolbarCustomization toolbarCustomization;
    /**
     * This is an EnumMap, so passing a null type to setButtonCustomization throws
     * NullPointerException. A type that was never set reads back as null.
     */
    private final Map<ButtonType, ButtonCustomization> buttonCustomizations = new EnumMap<>(ButtonType.class);
    /**
     * Boxed, so it is null until set rather than 0.
     */
    private Integer customData;

    public LabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    public void setLabelCustomization(LabelCustomization labelCustomization) {
        this.labelCustomization = labelCustomization;
    }

    public TextBoxCustomization getTextBoxCustomization() {
        return textBoxCustomization;
    }

    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) {
        this.textBoxCustomization = textBoxCustomization;
    }

    public ToolbarCustomization getToolbarCustomization() {
        return toolbarCustomization;
    }

    public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) {
        this.toolbarCustomization = toolbarCustomization;
    }

    public ButtonCustomization getButtonCustomization(ButtonType buttonType) {
        return buttonCustomizations.get(buttonType);
    }

    /**
     * The customization comes first and the type second. Setting a type again replaces its earlier
     * customization.
     */
    public void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType) {
        buttonCustomizations.put(buttonType, buttonCustomization);
    }

    public Integer getCustomData() {
        return customData;
    }

    public void setCustomData(Integer customData) {
        this.customData = customData;
    }
}
