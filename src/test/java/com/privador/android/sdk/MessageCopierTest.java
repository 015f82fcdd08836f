/*
 * Checks that MessageCopier.copyMessage copies a UiCustomization in depth: label, textbox, button
 * and toolbar customizations come back with the same values and independent of the original, SDK
 * subclasses keep their class, and a subclass from outside the SDK comes back as the plain base
 * class.
 */
package com.privador.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.privador.android.sdk.customization.SdkButtonCustomization;
import com.privador.android.sdk.customization.SdkLabelCustomization;

import org.junit.Test;

import threeds.spec.sdk.ui.customization.ButtonCustomization;
import threeds.spec.sdk.ui.customization.ButtonType;
import threeds.spec.sdk.ui.customization.LabelCustomization;
import threeds.spec.sdk.ui.customization.TextBoxCustomization;
import threeds.spec.sdk.ui.customization.ToolbarCustomization;
import threeds.spec.sdk.ui.customization.UiCustomization;

public class MessageCopierTest {

    /**
     * A host-side subclass of the spec's LabelCustomization, used to see what the copier returns
     * for a subclass from outside the SDK package.
     */
    static class HostLabel extends LabelCustomization {
    }

    @Test
    public void copyIsEqualIndependentAndKeepsSdkClasses() {
        UiCustomization original = new UiCustomization();
        SdkLabelCustomization label = new SdkLabelCustomization();
        label.setHeadingTextColor("#112233");
        original.setLabelCustomization(label);
        TextBoxCustomization box = new TextBoxCustomization();
        box.setBorderWidth(2);
        original.setTextBoxCustomization(box);
        SdkButtonCustomization submit = new SdkButtonCustomization();
        submit.setBackgroundColor("#00FF00");
        original.setButtonCustomization(submit, ButtonType.SUBMIT);
        ButtonCustomization cancel = new ButtonCustomization();
        cancel.setCornerRadius(4);
        original.setButtonCustomization(cancel, ButtonType.CANCEL);
        ToolbarCustomization toolbar = new ToolbarCustomization();
        toolbar.setHeaderText("Pay");
        original.setToolbarCustomization(toolbar);
        // customData is compared by identity below, not by value.
        original.setCustomData(7);

        UiCustomization copy = MessageCopier.copyMessage(original);
        // Changed after copying: the copy must still show #112233, so the label was copied rather
        // than shared.
        label.setHeadingTextColor("#000000");

        assertEquals(SdkLabelCustomization.class, copy.getLabelCustomization().getClass());
        assertEquals("#112233", copy.getLabelCustomization().getHeadingTextColor());
        assertEquals(2, copy.getTextBoxCustomization().getBorderWidth());
        assertEquals(SdkButtonCustomization.class, copy.getButtonCustomization(ButtonType.SUBMIT).getClass());
        assertEquals("#00FF00", copy.getButtonCustomization(ButtonType.SUBMIT).getBackgroundColor());
        assertEquals(ButtonCustomization.class, copy.getButtonCustomization(ButtonType.CANCEL).getClass());
        // The plain cancel customization keeps its class but is a new instance with the same
        // corner radius.
        assertNotSame(cancel, copy.getButtonCustomization(ButtonType.CANCEL));
        assertEquals(4, copy.getButtonCustomization(ButtonType.CANCEL).getCornerRadius());
        assertEquals("Pay", copy.getToolbarCustomization().getHeaderText());
        assertSame(original.getCustomData(), copy.getCustomData());

        original.setLabelCustomization(new HostLabel());
        // HostLabel is neither an SDK class nor the base class, and the copy reduces it to plain
        // LabelCustomization.
        assertEquals(LabelCustomization.class, MessageCopier.copyMessage(original).getLabelCustomization().getClass());
    }
}
