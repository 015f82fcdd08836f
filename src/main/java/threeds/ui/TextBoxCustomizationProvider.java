/*
 * Lazy initializer for UiCustomization's text box view: it wraps the SDK text box customization,
 * first creating and storing an empty one when the SDK object has none.
 */
package threeds.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextBoxCustomizationProvider extends Lambda<TextBoxCustomization> implements Function0<TextBoxCustomization> {

    final /* synthetic */ UiCustomization uiCustomization;

    TextBoxCustomizationProvider(UiCustomization uiCustomization) {
        super(0);
        this.uiCustomization = uiCustomization;
    }

    @Override
    public final TextBoxCustomization invoke() {
        threeds.spec.sdk.ui.customization.TextBoxCustomization customization = uiCustomization.getSdkCustomization().getTextBoxCustomization();
        if (customization != null) {
            return new TextBoxCustomization(customization);
        }
        // Because the new object is stored on the SDK customization, later styling through the
        // returned wrapper lands on the object handed to the SDK.
        threeds.spec.sdk.ui.customization.TextBoxCustomization created = new threeds.spec.sdk.ui.customization.TextBoxCustomization();
        uiCustomization.getSdkCustomization().setTextBoxCustomization(created);
        threeds.spec.sdk.ui.customization.TextBoxCustomization createdCustomization = uiCustomization.getSdkCustomization().getTextBoxCustomization();
        // The Kotlin check throws IllegalStateException if the getter still returns null after the
        // set.
        Intrinsics.checkExpressionValueIsNotNull(createdCustomization, "let {\n            uiCust\u2026oxCustomization\n        }");
        return new TextBoxCustomization(createdCustomization);
    }
}
