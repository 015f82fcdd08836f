package threeds.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for UiCustomization's textboxCustomization Lazy, so it runs at most once per
 * UiCustomization.
 */
final class TextBoxCustomizationProvider extends Lambda<TextBoxCustomization> implements Function0<TextBoxCustomization> {

    final /* synthetic */ UiCustomization uiCustomization;

    TextBoxCustomizationProvider(UiCustomization uiCustomization) {
        super(0);
        this.uiCustomization = uiCustomization;
    }

    @Override
    public final TextBoxCustomization invoke() {
        j.a.a.a.b.e_2 customization = uiCustomization.getSdkCustomization().b();
        if (customization != null) {
            return new TextBoxCustomization(customization);
        }
        // On a null first read, store a new instance and read again; a null second read throws
        // IllegalStateException.
        j.a.a.a.b.e_2 created = new j.a.a.a.b.e_2();
        uiCustomization.getSdkCustomization().a(created);
        j.a.a.a.b.e_2 createdCustomization = uiCustomization.getSdkCustomization().b();
        Intrinsics.checkExpressionValueIsNotNull(createdCustomization, "let {\n            uiCust\u2026oxCustomization\n        }");
        return new TextBoxCustomization(createdCustomization);
    }
}
