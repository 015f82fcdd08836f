/*
 * Shows the card form, keeps the save button in step with the form's validity and passes a
 * submitted card to the controller. The controller is attached in onCreate and finished in
 * onDestroy, so it can reach the screen only between those calls. A result comes back through
 * onCardResult, which returns RESULT_OK with the nonce and card extras and closes the screen. An
 * error comes back through showError, which turns the form back on.
 */
package sqip.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privador.android.sdk.R;

import kotlin.Unit;
import sqip.CardEntry;
import sqip.internal.cardentry.CardEntrySettings;

/**
 * The card entry screen the host app starts: the card form and its save button. A saved card
 * comes back to the host as the activity result (see CardEntry.handleActivityResult).
 */
public final class CardEntryActivity extends Activity {
    private CardEditor cardEditor;
    private View saveButton;
    private CardEntryController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the component below is built from ApplicationFactory.
        AndroidModule.setApplication(getApplication());
        setContentView(R.layout.card_entry_sqip);
        cardEditor = findViewById(R.id.card_editor_sqip);
        saveButton = findViewById(R.id.save_sqip);
        cardEditor.setOnSubmitFunction(() -> {
            submit();
            return Unit.INSTANCE;
        });
        cardEditor.setOnStateChangedFunction(state -> {
            // Save is enabled only when the overall status is VALID; INCOMPLETE and ERROR both
            // disable it.
            saveButton.setEnabled(((CardEntryState) state).getStatus() == CardEntryState.ValidationStatus.VALID);
            return Unit.INSTANCE;
        });
        saveButton.setOnClickListener(v -> submit());
        controller = CardEntryComponent.create(() -> new CardEntrySettings(CardEntry.getApplicationId(), CardEntry.getCardNonceBackgroundHandler())).controller();
        controller.attach(this);
    }

    @Override
    protected void onDestroy() {
        // Finished first, so results that arrive after the screen is gone are dropped instead of
        // reaching it.
        controller.finish();
        super.onDestroy();
    }

    public CardEditor getCardEditor() {
        return cardEditor;
    }

    private void submit() {
        if (cardEditor.checkValid()) {
            // The form and button stay disabled while the request is out, so a second tap cannot
            // send another card; showError turns them back on.
            cardEditor.setEnabled(false);
            saveButton.setEnabled(false);
            controller.submit(cardEditor.getCardNumber(), cardEditor.getExpiration(), cardEditor.getCvv(), cardEditor.getPostal());
        }
    }

    void onCardResult(CardResult result) {
        Intent data = new Intent();
        data.putExtra(CardEntry.EXTRA_NONCE, result.getNonce());
        data.putExtra(CardEntry.EXTRA_CARD, result.getCard());
        setResult(RESULT_OK, data);
        finish();
    }

    void showError(CharSequence message) {
        cardEditor.setEnabled(true);
        saveButton.setEnabled(true);
        cardEditor.showError(message);
    }
}
