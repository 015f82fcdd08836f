/*
 * Lazy initializer for UiCustomization's label view: it wraps the SDK label customization, first
 * creating and storing an empty one when the SDK object has none.
 */
package threeds.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LabelCustomizationProvider extends Lambda<LabelCustomization> implements Function0<LabelCustomization> {

    final /* synthetic */ UiCustomization uiCustomization;

    LabelCustomizationProvider(UiCustomization uiCustomization) {
        super(0);
        this.uiCustomization = uiCustomization;
    }

    @Override
    public final LabelCustomization invoke() {
        threeds.spec.sdk.ui.customization.LabelCustomization customization = uiCustomization.getSdkCustomization().getLabelCustomization();
        if (customization != null) {
            return new LabelCustomization(customization);
        }
        // Because the new object is stored on the SDK customization, later styling through the
        // returned wrapper lands on the object handed to the SDK.
        threeds.spec.sdk.ui.customization.LabelCustomization created = new threeds.spec.sdk.ui.customization.LabelCustomization();
        uiCustomization.getSdkCustomization().setLabelCustomization(created);
        threeds.spec.sdk.ui.customization.LabelCustomization createdCustomization = uiCustomization.getSdkCustomization().getLabelCustomization();
        // The Kotlin check throws IllegalStateException if the getter still returns null after the
        // set.
        Intrinsics.checkExpressionValueIsNotNull(createdCustomization, "let {\n            uiCust\u2026elCustomization\n        }");
        return new LabelCustomization(createdCustomization);
    }
}
