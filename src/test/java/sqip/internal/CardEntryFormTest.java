/*
 * Drives the card entry form under Robolectric by typing into its fields and checks the editor's
 * state. This covers formatting, brand detection, validation status, helper text, focus movement,
 * the card image side and the save button. type() appends one character at a time and then idles
 * the main looper, so per-keystroke handling runs as it would for a user. setText replaces a whole
 * field at once. Each test starts from a freshly set-up activity.
 */
package sqip.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.privador.android.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sqip.internal.CardEntryState.ValidationStatus;

@RunWith(RobolectricTestRunner.class)
public class CardEntryFormTest {
    private CardEntryActivity activity;
    private CardEditor editor;

    @Before
    public void setUp() {
        // Idling after setup lets posted initialisation, such as the initial focus, complete
        // before the editor is read.
        activity = Robolectric.buildActivity(CardEntryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor = activity.getCardEditor();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        // Appending one character per call makes each keystroke go through the field's watchers,
        // which format the text and move focus.
        for (char c : text.toCharArray()) {
            field(id).append(String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return activity.getString(id);
    }

    @Test
    public void validCardTypedFieldByFieldEndsValidWithFocusMovedAlong() {
        assertTrue(field(R.id.card_number_sqip).hasFocus());
        type(R.id.card_number_sqip, "4111111111111111");
        // The sixteen digits are shown grouped by four.
        assertEquals("4111 1111 1111 1111", field(R.id.card_number_sqip).getText().toString());
        assertTrue(field(R.id.expiration_sqip).hasFocus());
        // Four digits typed into the expiration field are shown with a slash after the month.
        type(R.id.expiration_sqip, "1239");
        assertEquals("12/39", field(R.id.expiration_sqip).getText().toString());
        assertTrue(field(R.id.cvv_sqip).hasFocus());
        // Moving into the CVV field flips the card image to its back.
        assertEquals(CardImage.Side.BACK, ((CardImage) activity.findViewById(R.id.card_image_sqip)).getCardState().getSide());
        type(R.id.cvv_sqip, "123");
        assertTrue(field(R.id.postal_code_sqip).hasFocus());
        // Save stays disabled until the last field, the postal code, is filled.
        assertFalse(activity.findViewById(R.id.save_sqip).isEnabled());
        type(R.id.postal_code_sqip, "94103");

        CardEntryState state = editor.getCardEntryState();
        assertEquals("4111111111111111", state.getCardNumber());
        assertEquals(ValidationStatus.VALID, state.getStatus());
        assertTrue(activity.findViewById(R.id.save_sqip).isEnabled());
        // With every field valid, the helper text falls back to the postal code hint.
        assertEquals(text(R.string.postal_code_hint_sqip), editor.getHelperText().toString());
    }

    @Test
    public void invalidNumberPastExpiryAndShortCvvShowTheirErrors() {
        // Differs from the valid test number only in its last digit, and is rejected as soon as it
        // is typed.
        type(R.id.card_number_sqip, "4111111111111112");
        assertEquals(ValidationStatus.ERROR, editor.getCardEntryState().getCardNumberStatus());
        assertEquals(text(R.string.card_number_error_sqip), editor.getHelperText().toString());
        field(R.id.expiration_sqip).requestFocus();
        type(R.id.expiration_sqip, "0120");
        field(R.id.cvv_sqip).requestFocus();
        type(R.id.cvv_sqip, "12");
        type(R.id.postal_code_sqip, "94103");
        // Clicking save with errors leaves the overall status at ERROR.
        activity.findViewById(R.id.save_sqip).performClick();
        assertEquals(ValidationStatus.ERROR, editor.getCardEntryState().getStatus());

        field(R.id.card_number_sqip).setText("4111111111111111");
        // With the number fixed, the helper shows the expiration error, and with the expiry fixed
        // it shows the CVV error. The first remaining error in field order is reported.
        assertEquals(text(R.string.expiration_error_sqip), editor.getHelperText().toString());
        field(R.id.expiration_sqip).setText("1239");
        assertEquals(text(R.string.cvv_error_sqip), editor.getHelperText().toString());
        field(R.id.cvv_sqip).setText("1234");
        // For this Visa number, a four-digit CVV is rejected and three digits are accepted.
        assertEquals(ValidationStatus.ERROR, editor.getCardEntryState().getCvvStatus());
        field(R.id.cvv_sqip).setText("123");
        assertEquals(ValidationStatus.VALID, editor.getCardEntryState().getStatus());
    }

    @Test
    public void brandChangesWithTheNumber() {
        type(R.id.card_number_sqip, "4");
        assertEquals(d.h.CardBrand.VISA, editor.getCardEntryState().getBrand());
        field(R.id.card_number_sqip).setText("5");
        // The field is reset to "5", then "1" is typed, and the resulting prefix "51" is what
        // switches the brand.
        type(R.id.card_number_sqip, "1");
        assertEquals(d.h.CardBrand.MASTER_CARD, editor.getCardEntryState().getBrand());
        field(R.id.card_number_sqip).setText("378282246310005");
        assertEquals(d.h.CardBrand.AMERICAN_EXPRESS, editor.getCardEntryState().getBrand());
        // A fifteen-digit number of this brand is grouped 4-6-5 instead of by four.
        assertEquals("3782 822463 10005", field(R.id.card_number_sqip).getText().toString());
        assertEquals(ValidationStatus.VALID, editor.getCardEntryState().getCardNumberStatus());
        assertEquals(d.h.CardBrand.AMERICAN_EXPRESS, ((CardImage) activity.findViewById(R.id.card_image_sqip)).getCardState().getBrand());
    }
}
