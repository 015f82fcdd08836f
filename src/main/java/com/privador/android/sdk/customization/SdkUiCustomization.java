/*
 * Styles the challenge screen with the host's UiCustomization: setActivity finds and styles the
 * toolbar, and the other methods style the button, label, heading or text box the caller passes
 * in. Each property is checked on its own, so only set colors, positive font sizes and given texts
 * change a view. Colors go through Color.parseColor, which throws IllegalArgumentException on a
 * string it cannot parse. The customization is transient, so serialization drops it and readObject
 * puts an empty one in its place.
 */
package com.privador.android.sdk.customization;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toolbar;

import com.privador.android.sdk.R;

import threeds.spec.sdk.ui.customization.ButtonCustomization;
import threeds.spec.sdk.ui.customization.ButtonType;
import threeds.spec.sdk.ui.customization.Customization;
import threeds.spec.sdk.ui.customization.LabelCustomization;
import threeds.spec.sdk.ui.customization.TextBoxCustomization;
import threeds.spec.sdk.ui.customization.ToolbarCustomization;
import threeds.spec.sdk.ui.customization.UiCustomization;

/**
 * Applies the host's UI customization to the views of the challenge screen. A part the host left
 * unset keeps the screen's own look. The host's parts are not kept across a recreation of the screen.
 */
public class SdkUiCustomization implements java.io.Serializable {

	/**
	 * Never null, because the constructor and readObject both fall back to an empty
	 * UiCustomization; the apply methods therefore only null-check its parts.
	 */
	private transient UiCustomization customization;

	public SdkUiCustomization(UiCustomization customization) {
		this.customization = customization == null ? new UiCustomization() : customization;
	}

	/**
	 * Restores the non-transient state, then sets an empty customization, so after a restore every
	 * method leaves the views as the layout made them.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		customization = new UiCustomization();
	}

	/**
	 * Applies the toolbar customization to the activity's toolbar.
	 */
	public void setActivity(Activity activity) {
		ToolbarCustomization toolbar = customization.getToolbarCustomization();
		Toolbar view = activity.findViewById(R.id.action_bar);
		if (toolbar == null || view == null) {
			return;
		}
		if (toolbar.getHeaderText() != null) {
			view.setTitle(toolbar.getHeaderText());
		}
		if (toolbar.getBackgroundColor() != null) {
			view.setBackgroundColor(Color.parseColor(toolbar.getBackgroundColor()));
		}
		if (toolbar.getTextColor() != null) {
			view.setTitleTextColor(Color.parseColor(toolbar.getTextColor()));
		}
	}

	/**
	 * Text color and size are applied first. A set background color replaces the button's whole
	 * background with a GradientDrawable of that color and the customization's corner radius. For
	 * CANCEL, a toolbar button text, when set, overwrites the label last.
	 */
	public void applyButton(Button button, ButtonType type) {
		ButtonCustomization buttonCustomization = customization.getButtonCustomization(type);
		if (buttonCustomization == null) {
			return;
		}
		applyText(button, buttonCustomization);
		if (buttonCustomization.getBackgroundColor() != null) {
			GradientDrawable background = new GradientDrawable();
			background.setColor(Color.parseColor(buttonCustomization.getBackgroundColor()));
			background.setCornerRadius(buttonCustomization.getCornerRadius());
			button.setBackground(background);
		}
		if (type == ButtonType.CANCEL) {
			ToolbarCustomization toolbar = customization.getToolbarCustomization();
			if (toolbar != null && toolbar.getButtonText() != null) {
				button.setText(toolbar.getButtonText());
			}
		}
	}

	public void applyLabel(TextView label) {
		applyText(label, customization.getLabelCustomization());
	}

	public void applyHeading(TextView heading) {
		LabelCustomization label = customization.getLabelCustomization();
		if (label == null) {
			return;
		}
		if (label.getHeadingTextColor() != null) {
			heading.setTextColor(Color.parseColor(label.getHeadingTextColor()));
		}
		// Zero or a negative size counts as unset; TextView.setTextSize takes the value in sp.
		if (label.getHeadingTextFontSize() > 0) {
			heading.setTextSize(label.getHeadingTextFontSize());
		}
	}

	public void applyTextBox(EditText textBox) {
		TextBoxCustomization textBoxCustomization = customization.getTextBoxCustomization();
		if (textBoxCustomization == null) {
			return;
		}
		applyText(textBox, textBoxCustomization);
		// Without a border color the background stays as it is, so a border width or corner radius
		// alone changes nothing.
		if (textBoxCustomization.getBorderColor() != null) {
			GradientDrawable border = new GradientDrawable();
			border.setStroke(textBoxCustomization.getBorderWidth(), Color.parseColor(textBoxCustomization.getBorderColor()));
			border.setCornerRadius(textBoxCustomization.getCornerRadius());
			textBox.setBackground(border);
		}
	}

	private static void applyText(TextView view, Customization text) {
		if (text == null) {
			return;
		}
		if (text.getTextColor() != null) {
			view.setTextColor(Color.parseColor(text.getTextColor()));
		}
		if (text.getTextFontSize() > 0) {
			view.setTextSize(text.getTextFontSize());
		}
	}
}
