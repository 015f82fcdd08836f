/*
 * Shows a SINGLE_SELECT challenge as radio buttons in a RadioGroup, which keeps at most one
 * checked, and answers with the checked button's tag.
 */
package com.privador.android.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * SINGLE_SELECT challenge: one radio button per option; the key of the checked one is submitted.
 */
public class SingleSelectFragment extends ChallengeFragment
{

    RadioGroup options;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_single_select_challenge, container, false);
        bindViews(layout);
        options = layout.findViewById(R.id.challenge_options);
        // getInput reads the option key from the tag of the checked button.
        addOptions(options, RadioButton::new);
        setupLayout();
        return layout;
    }

    @Override
    String getInput()
    {
        // With nothing checked the id is -1, findViewById finds no view and the answer is null,
        // unlike the empty string of the multi-select screen.
        View checked = options.findViewById(options.getCheckedRadioButtonId());
        return checked == null ? null : (String) checked.getTag();
    }
}
