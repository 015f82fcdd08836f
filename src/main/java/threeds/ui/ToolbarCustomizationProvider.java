/*
 * Lazy initializer for UiCustomization's toolbar view: it wraps the SDK toolbar customization,
 * first creating and storing an empty one when the SDK object has none.
 */
package threeds.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ToolbarCustomizationProvider extends Lambda<ToolbarCustomization> implements Function0<ToolbarCustomization> {

    final /* synthetic */ UiCustomization uiCustomization;

    ToolbarCustomizationProvider(UiCustomization uiCustomization) {
        super(0);
        this.uiCustomization = uiCustomization;
    }

    @Override
    public final ToolbarCustomization invoke() {
        threeds.spec.sdk.ui.customization.ToolbarCustomization customization = uiCustomization.getSdkCustomization().getToolbarCustomization();
        if (customization != null) {
            return new ToolbarCustomization(customization);
        }
        // Because the new object is stored on the SDK customization, later styling through the
        // returned wrapper (from getToolbar) lands on the object handed to the SDK.
        threeds.spec.sdk.ui.customization.ToolbarCustomization created = new threeds.spec.sdk.ui.customization.ToolbarCustomization();
        uiCustomization.getSdkCustomization().setToolbarCustomization(created);
        threeds.spec.sdk.ui.customization.ToolbarCustomization createdCustomization = uiCustomization.getSdkCustomization().getToolbarCustomization();
        // The Kotlin check throws IllegalStateException if the getter still returns null after the
        // set.
        Intrinsics.checkExpressionValueIsNotNull(createdCustomization, "let {\n            uiCust\u2026arCustomization\n        }");
        return new ToolbarCustomization(createdCustomization);
    }
}
