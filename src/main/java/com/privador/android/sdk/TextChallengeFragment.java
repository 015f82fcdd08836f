/*
 * Shows a TEXT challenge as one text box styled by the UI customization and sends what was typed
 * as the answer.
 */
package com.privador.android.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * TEXT challenge: the cardholder types the answer.
 */
public class TextChallengeFragment extends ChallengeFragment
{

    EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_text_challenge, container, false);
        bindViews(layout);
        input = layout.findViewById(R.id.challenge_input);
        uiCustomization.applyTextBox(input);
        setupLayout();
        return layout;
    }

    @Override
    String getInput()
    {
        // The text goes as typed, untrimmed; an empty box gives an empty string, not null.
        return input.getText().toString();
    }
}
