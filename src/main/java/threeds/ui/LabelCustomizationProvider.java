package threeds.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for UiCustomization's labelCustomization Lazy, so it runs at most once per
 * UiCustomization.
 */
final class LabelCustomizationProvider extends Lambda<LabelCustomization> implements Function0<LabelCustomization> {

    final /* synthetic */ UiCustomization uiCustomization;

    LabelCustomizationProvider(UiCustomization uiCustomization) {
        super(0);
        this.uiCustomization = uiCustomization;
    }

    @Override
    public final LabelCustomization invoke() {
        j.a.a.a.b.d_2 customization = uiCustomization.getSdkCustomization().a();
        if (customization != null) {
            return new LabelCustomization(customization);
        }
        // On a null first read, store a new instance and read again; a null second read throws
        // IllegalStateException.
        j.a.a.a.b.d_2 created = new j.a.a.a.b.d_2();
        uiCustomization.getSdkCustomization().a(created);
        j.a.a.a.b.d_2 createdCustomization = uiCustomization.getSdkCustomization().a();
        Intrinsics.checkExpressionValueIsNotNull(createdCustomization, "let {\n            uiCust\u2026elCustomization\n        }");
        return new LabelCustomization(createdCustomization);
    }
}
