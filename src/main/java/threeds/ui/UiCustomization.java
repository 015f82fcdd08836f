/*
 * Collects UI styling for the client around one SDK UiCustomization, which ThreeDsClient passes to
 * the SDK. Typed wrappers over its label, text box and toolbar parts come from Kotlin lazy
 * delegates. Their providers create any missing SDK part and store it, so the first access fixes
 * the wrapper returned from then on.
 */
package threeds.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Owns one SDK UiCustomization; the typed customization views over it are built lazily on first access.
 */
public final class UiCustomization {

    private final threeds.spec.sdk.ui.customization.UiCustomization sdkCustomization = new threeds.spec.sdk.ui.customization.UiCustomization();
    private final Map<Object, Object> extras = new LinkedHashMap();
    /**
     * Kotlin property references for the three lazy delegates, kept as metadata.
     */
    static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UiCustomization.class), "mLabelCustomization", "getMLabelCustomization()Lcom/nds/threeds/core/EMVLabelCustomization;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UiCustomization.class), "mTextboxCustomization", "getMTextboxCustomization()Lcom/nds/threeds/core/EMVTextBoxCustomization;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UiCustomization.class), "mToolbarCustomization", "getMToolbarCustomization()Lcom/nds/threeds/core/EMVToolbarCustomization;"))};

    public final threeds.spec.sdk.ui.customization.UiCustomization getSdkCustomization() {
        return sdkCustomization;
    }

    /**
     * Boxes the int into an Integer for the SDK's setCustomData.
     */
    public final void setConfigValue(int customData) {
        sdkCustomization.setCustomData(Integer.valueOf(customData));
    }

    public final ToolbarCustomization getToolbar() {
        return getToolbarCustomization();
    }

    /**
     * LazyKt.lazy uses synchronized initialization, so concurrent first calls run each provider
     * once.
     */
    private final Lazy labelCustomization = LazyKt.lazy(new LabelCustomizationProvider(this));
    private final Lazy textboxCustomization = LazyKt.lazy(new TextBoxCustomizationProvider(this));
    private final Lazy toolbarCustomization = LazyKt.lazy(new ToolbarCustomizationProvider(this));

    /**
     * The first call runs ToolbarCustomizationProvider; later calls return the same cached
     * wrapper.
     */
    private final ToolbarCustomization getToolbarCustomization() {
        return (ToolbarCustomization) toolbarCustomization.getValue();
    }
}
