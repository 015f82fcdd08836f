/*
 * Copies a UiCustomization field by field. Each part goes through Gson serialization and
 * deserialization, with a type token chosen by the part's runtime class. A label, text box or
 * button of an SDK subclass is read back as that subclass; any other is read back through the
 * alternate token. The toolbar always uses the ErrorAdapter token. Null parts are left unset on
 * the copy, and custom data is set on the copy as the getter returns it, without a Gson round
 * trip.
 */
package com.privador.android.sdk;

import com.google.gson.Gson;
import com.privador.android.sdk.customization.SdkButtonCustomization;
import com.privador.android.sdk.customization.SdkLabelCustomization;
import com.privador.android.sdk.customization.SdkTextBoxCustomization;

import java.lang.reflect.Type;

import threeds.spec.sdk.ui.customization.ButtonCustomization;
import threeds.spec.sdk.ui.customization.ButtonType;
import threeds.spec.sdk.ui.customization.LabelCustomization;
import threeds.spec.sdk.ui.customization.TextBoxCustomization;
import threeds.spec.sdk.ui.customization.ToolbarCustomization;
import threeds.spec.sdk.ui.customization.UiCustomization;

/**
 * Deep copies a customization through a Gson round trip, keeping the SDK subclasses
 */
final class MessageCopier
{

    private static ButtonCustomization copyButtonCustomization(ButtonCustomization button)
    {
        Gson gson = new Gson();
        String serialized = gson.toJson(button);
        Type type;
        if (button instanceof SdkButtonCustomization)
        {
            // The token is chosen by runtime class, because Gson would otherwise deserialize to
            // the declared type and drop the subclass.
            type = new AuthRequestAdapter().getType();
        }
        else
        {
            type = new AuthResponseAdapter().getType();
        }
        // Gson copies only fields it can serialize, so a value held in a transient field is not
        // carried over.
        return gson.fromJson(serialized, type);
    }

    private static LabelCustomization copyLabelCustomization(LabelCustomization label)
    {
        Gson gson = new Gson();
        String serialized = gson.toJson(label);
        Type type;
        if (label instanceof SdkLabelCustomization)
        {
            type = new ChallengeRequestTypeToken().getType();
        }
        else
        {
            type = new ChallengeResponseTypeToken().getType();
        }
        return gson.fromJson(serialized, type);
    }


    private static TextBoxCustomization copyTextBoxCustomization(TextBoxCustomization textBox)
    {
        Gson gson = new Gson();
        String serialized = gson.toJson(textBox);
        Type type;
        if (textBox instanceof SdkTextBoxCustomization)
        {
            type = new ChallengeRequestAdapter().getType();
        }
        else
        {
            type = new ChallengeResponseAdapter().getType();
        }
        return gson.fromJson(serialized, type);
    }

    private static ToolbarCustomization copyToolbarCustomization(ToolbarCustomization toolbar)
    {
        Gson gson = new Gson();
        String serialized = gson.toJson(toolbar);
        // No subclass check here: every toolbar is read back through the one token.
        return gson.fromJson(serialized, new ErrorAdapter().getType());
    }

    static UiCustomization copyMessage(UiCustomization original)
    {
        UiCustomization copy = new UiCustomization();

        LabelCustomization label = original.getLabelCustomization();
        if (label != null)
        {
            copy.setLabelCustomization(copyLabelCustomization(label));
        }
        TextBoxCustomization textBox = original.getTextBoxCustomization();
        if (textBox != null)
        {
            copy.setTextBoxCustomization(copyTextBoxCustomization(textBox));
        }
        // Every ButtonType is tried, and only types that have a customization are copied under the
        // same key.
        for (ButtonType key : ButtonType.values())
        {
            ButtonCustomization button = original.getButtonCustomization(key);
            if (button != null)
            {
                copy.setButtonCustomization(copyButtonCustomization(button), key);
            }
        }
        ToolbarCustomization toolbar = original.getToolbarCustomization();
        if (toolbar != null)
        {
            copy.setToolbarCustomization(copyToolbarCustomization(toolbar));
        }
        if (original.getCustomData() != null)
        {
            // Unlike the other parts, custom data does not go through Gson.
            copy.setCustomData(original.getCustomData());
        }
        return copy;
    }
}
