package sqip.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.privador.android.sdk.R;

import kotlin.Unit;

/**
 * The card entry screen the host app starts: the card form and its save button.
 */
public final class CardEntryActivity extends Activity {
    private CardEditor cardEditor;
    private View saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_entry_sqip);
        cardEditor = findViewById(R.id.card_editor_sqip);
        saveButton = findViewById(R.id.save_sqip);
        cardEditor.setOnSubmitFunction(() -> {
            submit();
            return Unit.INSTANCE;
        });
        cardEditor.setOnStateChangedFunction(state -> {
            saveButton.setEnabled(((CardEntryState) state).getStatus() == CardEntryState.ValidationStatus.VALID);
            return Unit.INSTANCE;
        });
        saveButton.setOnClickListener(v -> submit());
    }

    public CardEditor getCardEditor() {
        return cardEditor;
    }

    private void submit() {
        cardEditor.checkValid();
    }
}
