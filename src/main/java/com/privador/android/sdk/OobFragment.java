/*
 * Builds the OOB challenge screen: the base class binds and lays out the shared views, then the
 * submit button is relabelled and restyled as the continue button.
 */
package com.privador.android.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import threeds.spec.sdk.ui.customization.ButtonType;

/**
 * OOB challenge: the cardholder confirms in another app, then continues here.
 */
public class OobFragment extends ChallengeFragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.fragment_oob_challenge, container, false);
        bindViews(layout);
        setupLayout();
        // The label comes from the CRes and the CONTINUE style from the customization; the click
        // is handled by ChallengeButtonListener with this fragment.
        submitButton.setText(challengeResponse.getOobContinueLabel());
        uiCustomization.applyButton(submitButton, ButtonType.CONTINUE);
        submitButton.setOnClickListener(new ChallengeButtonListener(this));
        return layout;
    }
}
