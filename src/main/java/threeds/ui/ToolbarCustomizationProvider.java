package threeds.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for UiCustomization's toolbarCustomization Lazy, so it runs at most once per
 * UiCustomization.
 */
final class ToolbarCustomizationProvider extends Lambda<ToolbarCustomization> implements Function0<ToolbarCustomization> {

    final /* synthetic */ UiCustomization uiCustomization;

    ToolbarCustomizationProvider(UiCustomization uiCustomization) {
        super(0);
        this.uiCustomization = uiCustomization;
    }

    @Override
    public final ToolbarCustomization invoke() {
        j.a.a.a.b.f_2 customization = uiCustomization.getSdkCustomization().d();
        if (customization != null) {
            return new ToolbarCustomization(customization);
        }
        // On a null first read, store a new instance and read again; a null second read throws
        // IllegalStateException.
        j.a.a.a.b.f_2 created = new j.a.a.a.b.f_2();
        uiCustomization.getSdkCustomization().a(created);
        j.a.a.a.b.f_2 createdCustomization = uiCustomization.getSdkCustomization().d();
        Intrinsics.checkExpressionValueIsNotNull(createdCustomization, "let {\n            uiCust\u2026arCustomization\n        }");
        return new ToolbarCustomization(createdCustomization);
    }
}
