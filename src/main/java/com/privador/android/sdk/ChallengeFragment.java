/*
 * Base fragment for one challenge step; a subclass is to call bindViews on its layout and then
 * setupLayout. setupLayout fills each view the layout has from the challenge response and the
 * transaction's images, hides views with no content and applies the UI customization. Submit
 * passes getInput through resultHandler to Listener.onInputSubmitted, and resend calls
 * Listener.onConfirm. The package fields and the listener are read directly, so they must be set
 * before the views are filled or a button is tapped.
 */
package com.privador.android.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privador.android.sdk.customization.SdkUiCustomization;

import threeds.spec.sdk.ui.customization.ButtonType;

import java.util.Map;
import java.util.function.Function;

/**
 * One challenge step on screen: the logos, the texts of the challenge response, the submit and
 * resend buttons and the why/expand information. Subclasses add the input of their challenge type
 * and say what is submitted.
 */
public abstract class ChallengeFragment extends Fragment
{

    /**
     * challengeResponse, transactionContext and uiCustomization are read without null checks by
     * setupLayout and addOptions, so they must be set before those run.
     */
    ChallengeType challengeType;
    TransactionContext transactionContext;
    ChallengeResponse challengeResponse;
    SdkUiCustomization uiCustomization;

    /**
     * Hands the cardholder's answer to the listener
     */
    final ResultHandler resultHandler = new ResultHandler();

    /**
     * Both button handlers call it directly, so it must be set before the cardholder can tap
     * submit or resend.
     */
    private Listener listener;

    ImageView issuerImage;
    ImageView paymentSystemImage;
    TextView infoHeader;
    TextView infoText;
    TextView infoLabel;
    Button submitButton;
    Button resendButton;
    TextView whyInfoLabel;
    TextView whyInfoText;
    TextView expandInfoLabel;
    TextView expandInfoText;

    void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Fragment accepts an initial saved state only before the fragment is added; later it throws
     * IllegalStateException.
     */
    void setSavedState(SavedState state)
    {
        setInitialSavedState(state);
    }

    /**
     * Looks up the common views; a layout may lack any of them.
     */
    void bindViews(View layout)
    {
        // findViewById returns null for an id the layout lacks, and that null is what the checks
        // in setupLayout, showImage and showText test.
        issuerImage = layout.findViewById(R.id.issuer_image);
        paymentSystemImage = layout.findViewById(R.id.payment_system_image);
        infoHeader = layout.findViewById(R.id.challenge_info_header);
        infoText = layout.findViewById(R.id.challenge_info_text);
        infoLabel = layout.findViewById(R.id.challenge_info_label);
        submitButton = layout.findViewById(R.id.submit_button);
        resendButton = layout.findViewById(R.id.resend_button);
        whyInfoLabel = layout.findViewById(R.id.why_info_label);
        whyInfoText = layout.findViewById(R.id.why_info_text);
        expandInfoLabel = layout.findViewById(R.id.expand_info_label);
        expandInfoText = layout.findViewById(R.id.expand_info_text);
    }

    /**
     * One button per select option, showing its text and tagged with its key.
     */
    void addOptions(ViewGroup group, Function<Context, CompoundButton> newButton)
    {
        // Buttons appear in the map's iteration order. The key goes into the tag so the chosen
        // code can be read back from the button, and the generated id lets a RadioGroup track
        // which button is checked.
        for (Map.Entry<String, String> option : challengeResponse.getChallengeSelectMap().entrySet())
        {
            // getActivity() supplies the Context for the new button, so this must run while the
            // fragment is attached.
            CompoundButton button = newButton.apply(getActivity());
            button.setId(View.generateViewId());
            button.setText(option.getValue());
            button.setTag(option.getKey());
            uiCustomization.applyLabel(button);
            group.addView(button);
        }
    }

    void setupLayout()
    {
        showImage(issuerImage, transactionContext.getIssuerImage());
        showImage(paymentSystemImage, transactionContext.getPaymentSystemImage());
        showText(infoHeader, challengeResponse.getChallengeInfoHeader());
        showText(infoText, challengeResponse.getChallengeInfoText());
        showText(infoLabel, challengeResponse.getChallengeInfoLabel());
        showText(whyInfoLabel, challengeResponse.getWhyInfoLabel());
        showText(expandInfoLabel, challengeResponse.getExpandInfoLabel());
        // The why and expand texts get their content up front, and tapping the matching label
        // shows or hides them; their starting visibility comes from the layout.
        if (whyInfoText != null)
        {
            whyInfoText.setText(challengeResponse.getWhyInfoText());
            whyInfoLabel.setOnClickListener(new ToggleListener(whyInfoText));
        }
        if (expandInfoText != null)
        {
            expandInfoText.setText(challengeResponse.getExpandInfoText());
            expandInfoLabel.setOnClickListener(new ToggleListener(expandInfoText));
        }
        // Styling runs only when the layout has a header; applyLabel then receives every label,
        // including any the layout lacks, as null.
        if (infoHeader != null)
        {
            uiCustomization.applyHeading(infoHeader);
            for (TextView label : new TextView[] {infoText, infoLabel, whyInfoLabel, whyInfoText, expandInfoLabel, expandInfoText})
            {
                uiCustomization.applyLabel(label);
            }
        }
        if (submitButton != null)
        {
            submitButton.setText(challengeResponse.getSubmitAuthenticationLabel());
            uiCustomization.applyButton(submitButton, ButtonType.SUBMIT);
            submitButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // getInput is read at tap time, so it reflects what the cardholder has entered
                    // by then.
                    resultHandler.submit(getInput());
                }
            });
        }
        // Unless the response carries a resend label, the resend button keeps the visibility and
        // text the layout gave it.
        if (resendButton != null && challengeResponse.getResendInformationLabel() != null)
        {
            resendButton.setText(challengeResponse.getResendInformationLabel());
            resendButton.setVisibility(View.VISIBLE);
            uiCustomization.applyButton(resendButton, ButtonType.RESEND);
            resendButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    listener.onConfirm();
                }
            });
        }
    }

    /**
     * The cardholder's answer as the request carries it
     */
    String getInput()
    {
        // Returns null here; subclasses with an input override it.
        return null;
    }

    private static void showImage(ImageView view, Bitmap image)
    {
        if (view != null)
        {
            view.setImageBitmap(image);
            // GONE rather than INVISIBLE, so a missing image or text takes no space in the layout.
            view.setVisibility(image == null ? View.GONE : View.VISIBLE);
        }
    }

    private static void showText(TextView view, String text)
    {
        if (view != null)
        {
            view.setText(text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Inner rather than static, so it reaches its own fragment's listener as it is set at submit
     * time.
     */
    class ResultHandler
    {
        void submit(String input)
        {
            listener.onInputSubmitted(input);
        }
    }

    private static class ToggleListener implements View.OnClickListener
    {
        private final View target;

        ToggleListener(View target)
        {
            this.target = target;
        }

        @Override
        public void onClick(View view)
        {
            // Flips between VISIBLE and GONE; a view that is INVISIBLE counts as not visible and
            // becomes VISIBLE.
            target.setVisibility(target.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    interface Listener
    {
        void onConfirm();

        void onInputSubmitted(String input);
    }
}
