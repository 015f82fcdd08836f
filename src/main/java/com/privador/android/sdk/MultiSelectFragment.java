/*
 * Shows a MULTI_SELECT challenge as check boxes added by the base class and reads back the keys of
 * the checked ones when the answer is sent.
 */
package com.privador.android.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * MULTI_SELECT challenge: one check box per option; the keys of the checked ones are submitted,
 * separated by commas.
 */
public class MultiSelectFragment extends ChallengeFragment
{

    /**
     * getInput casts every child to CheckBox and its tag to String, so this layout must hold only
     * the option boxes.
     */
    LinearLayout options;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_multi_select_challenge, container, false);
        bindViews(layout);
        options = layout.findViewById(R.id.challenge_options);
        // CheckBox::new is the factory addOptions uses to make each option's view.
        addOptions(options, CheckBox::new);
        setupLayout();
        return layout;
    }

    @Override
    String getInput()
    {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++)
        {
            CheckBox box = (CheckBox) options.getChildAt(i);
            if (box.isChecked())
            {
                keys.add((String) box.getTag());
            }
        }
        // Keys follow the order of the boxes: checked keys "a" and "c" give "a,c", and nothing
        // checked gives the empty string, not null.
        return String.join(",", keys);
    }
}
