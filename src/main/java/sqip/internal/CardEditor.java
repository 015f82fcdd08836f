/*
 * Builds the card entry form and holds its current CardEntryState, which is never changed in
 * place: each update makes a copy with CardEntryState.copy and stores it through setState. Text
 * watchers on the four inputs format the text and pass it on to handlers. Most updates end in
 * notifyStateChanged, which works out the overall status, rewrites the helper line, then tells the
 * listeners and onStateChangedFunction. Focus, delete-key and editor-action listeners move focus
 * along number, expiry, CVV and postal. The static methods that take an editor expose its fields
 * and steps to other classes in the package.
 */
package sqip.internal;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privador.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sqip.internal.validation.CardNumberValidator;
import sqip.internal.validation.CvvValidator;
import sqip.internal.validation.ExpiryValidator;
import sqip.internal.validation.PostalCodeValidator;
import sqip.internal.validation.Validator;

/**
 * The card form: number, expiry, CVV and postal code inputs over one immutable CardEntryState,
 * with the card picture and the helper line.
 */
public final class CardEditor extends LinearLayout implements CardEditorView {
    private final EditText numberInput;
    private final EditText expiryInput;
    private final EditText cvcInput;
    private final EditText postalInput;
    private final CardImage cardImage;
    private final HelperTextSwitcher helperText;
    private final CardNumberValidator cardNumberValidator = new CardNumberValidator();
    private final ExpiryValidator expiryValidator = new ExpiryValidator();
    private final PostalCodeValidator postalValidator = new PostalCodeValidator();
    /**
     * Told of brand, state and enabled changes; only the card image is added, in the constructor.
     */
    private final List<CardEntryListener> listeners = new ArrayList<>();
    private CardEntryState state = new CardEntryState();
    private Function0 onSubmitFunction = CardEditorNoOpLambda.INSTANCE;
    private Function1 onStateChangedFunction = IgnoreStateLambda.INSTANCE;

    public CardEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Passing true for attachToRoot puts the layout's children inside this LinearLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.card_editor_sqip, this, true);
        numberInput = findViewById(R.id.card_number_sqip);
        expiryInput = findViewById(R.id.expiration_sqip);
        cvcInput = findViewById(R.id.cvv_sqip);
        postalInput = findViewById(R.id.postal_code_sqip);
        cardImage = findViewById(R.id.card_image_sqip);
        helperText = findViewById(R.id.helper_text_sqip);
        // Added before the onBrandChanged and notifyStateChanged calls at the end of the
        // constructor, so the card image gets the starting brand and state.
        listeners.add(cardImage);

        // Added first. Its replace() fires every watcher again with the grouped text, so the
        // handlers added after it see the formatted editable.
        numberInput.addTextChangedListener(new FormatWatcher(numberInput, true));
        numberInput.addTextChangedListener(new EditTextWatcher(numberInput, new CardNumberChangeHandler(this)));
        numberInput.addTextChangedListener(new EditTextWatcher(numberInput, new CardBrandListener(this)));
        numberInput.addTextChangedListener(new EditTextWatcher(numberInput, new CardNumberListener(this)));
        numberInput.addTextChangedListener(new EditTextWatcher(numberInput, new CardEditorNumberChangeLambda(this)));
        expiryInput.addTextChangedListener(new FormatWatcher(expiryInput, false));
        expiryInput.addTextChangedListener(new EditTextWatcher(expiryInput, new ExpiryDateListener(this)));
        expiryInput.addTextChangedListener(new EditTextWatcher(expiryInput, text -> {
            // Copies the state with the new expiry text, then recomputes the status and the helper
            // line.
            setState(this, CardEntryState.copy(state, null, null, (String) text, null, null, null, null, null, null, null, 0, false, false, 8187, null));
            notifyStateChanged(this);
            return Unit.INSTANCE;
        }));
        cvcInput.addTextChangedListener(new EditTextWatcher(cvcInput, new CvvChangeHandler(this)));
        cvcInput.addTextChangedListener(new EditTextWatcher(cvcInput, new CvcListener(this)));
        postalInput.addTextChangedListener(new EditTextWatcher(postalInput, new CardEditorPostalChangeLambda(this)));
        // The postal text is not kept in the state. notifyStateChanged and hasError read it
        // straight from the input, so a postal change only needs a recompute.
        postalInput.addTextChangedListener(new EditTextWatcher(postalInput, text -> {
            notifyStateChanged(this);
            return Unit.INSTANCE;
        }));

        numberInput.setOnFocusChangeListener(new CardEditorFocusChangeListener(new CardNumberFocusAction(this)));
        expiryInput.setOnFocusChangeListener(new CardEditorFocusChangeListener(new ExpirationFocusAction(this)));
        cvcInput.setOnFocusChangeListener(new CardEditorFocusChangeListener(new CvvFocusAction(this)));
        postalInput.setOnFocusChangeListener(new CardEditorFocusChangeListener(new PostalFocusAction(this)));

        // Each input's delete-key listener gets the focus action for the input before it; the
        // number input comes first and gets the no-op lambda.
        numberInput.setOnKeyListener(new CardEditorDeleteKeyListener(numberInput, CardEditorNoOpLambda.INSTANCE));
        expiryInput.setOnKeyListener(new CardEditorDeleteKeyListener(expiryInput, new CardNumberFocusAction(this)));
        cvcInput.setOnKeyListener(new CardEditorDeleteKeyListener(cvcInput, new ExpirationFocusAction(this)));
        postalInput.setOnKeyListener(new CardEditorDeleteKeyListener(postalInput, new CvvFocusAction(this)));

        numberInput.setOnEditorActionListener(new CardEditorActionListener(this));
        expiryInput.setOnEditorActionListener(new CardEditorActionListener(this));
        cvcInput.setOnEditorActionListener(new CardEditorActionListener(this));
        // Only postal, the last input, gets the submit listener; the other three share the action
        // listener.
        postalInput.setOnEditorActionListener(new CardEditorSubmitListener(this));
        findViewById(R.id.clear_sqip).setOnClickListener(new CardEditorClickListener(this));
        // Sets the length filter for the starting brand and shows the first hint before anything
        // is typed.
        onBrandChanged(this);
        notifyStateChanged(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // post() queues the focus step on the UI thread, so it runs after this attach pass has
        // finished.
        post(() -> new CardEditorFocusLambda(this).invoke());
    }

    public CardEntryState getCardEntryState() {
        return state;
    }

    public String getCardNumber() {
        // Drops the grouping spaces that FormatWatcher inserts, leaving only the digits.
        return CardTextUtils.stripSpaces(numberInput.getText().toString());
    }

    public String getExpiration() {
        return expiryInput.getText().toString();
    }

    public String getCvv() {
        return cvcInput.getText().toString();
    }

    public String getPostal() {
        return postalInput.getText().toString();
    }

    public CharSequence getHelperText() {
        return helperText.getText();
    }

    public Function0 getOnSubmitFunction() {
        return onSubmitFunction;
    }

    public void setOnSubmitFunction(Function0 onSubmit) {
        this.onSubmitFunction = onSubmit;
    }

    public void setOnStateChangedFunction(Function1 onStateChanged) {
        this.onStateChangedFunction = onStateChanged;
    }

    /** True when every field is valid; otherwise the fields' errors are shown from now on. */
    public boolean checkValid() {
        // Only an invalid form is touched here. The copy turns error display on, and the recompute
        // then sets the status to ERROR, so the return below is false.
        if (state.getStatus() != CardEntryState.ValidationStatus.VALID) {
            setState(this, CardEntryState.copy(state, null, null, null, null, null, null, null, null, null, null, 0, false, true, 4095, null));
            notifyStateChanged(this);
        }
        return state.getStatus() == CardEntryState.ValidationStatus.VALID;
    }

    /** Shows a message from outside the form (e.g. the payments API) on the helper line. */
    public void showError(CharSequence message) {
        // The message stays only until the next notifyStateChanged, whose showHelperText
        // overwrites the helper line.
        helperText.show(message, getContext().getColor(R.color.error_sqip));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        numberInput.setEnabled(enabled);
        expiryInput.setEnabled(enabled);
        cvcInput.setEnabled(enabled);
        postalInput.setEnabled(enabled);
        // Records the enabled flag in the state without a recompute, so onStateChangedFunction is
        // not called here.
        setState(this, CardEntryState.copy(state, null, null, null, null, null, null, null, null, null, null, 0, enabled, false, 6143, null));
        for (CardEntryListener listener : listeners) {
            listener.onEnabledChanged(enabled);
        }
        // The listeners are told first, then this view runs its own default handling from
        // CardInputView.Defaults.
        onEnabledChanged(enabled);
    }

    @Override
    public void onBrandChanged(d.h.CardBrand brand) {
        CardInputView.Defaults.onBrandChanged(this, brand);
    }

    @Override
    public void onStateExited(CardEntryState newState) {
        CardInputView.Defaults.onStateExited(this, newState);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        CardInputView.Defaults.onEnabledChanged(this, enabled);
    }

    /**
     * An ERROR status always counts as an error; any other status that is not VALID counts only
     * once showErrors is on. For example, a half-typed number is INCOMPLETE and shows no error
     * until checkValid turns showErrors on.
     */
    private boolean hasError(CardEntryState.CardField field) {
        CardEntryState.ValidationStatus status;
        // FieldOrdinalMap turns the enum ordinal into a case number, so the cases follow that map
        // rather than the order in which CardField declares its values.
        switch (FieldOrdinalMap.$SwitchMap$sqip$internal$CardEntryState$CardField[field.ordinal()]) {
            case 1:
                status = state.getCardNumberStatus();
                break;
            case 2:
                status = state.getCvvStatus();
                break;
            case 3:
                status = state.getExpiryStatus();
                break;
            default:
                // Postal has no stored status. It is computed here and is either VALID or
                // INCOMPLETE, never ERROR.
                status = postalValidator.isValid(getPostal()) ? CardEntryState.ValidationStatus.VALID : CardEntryState.ValidationStatus.INCOMPLETE;
        }
        return status == CardEntryState.ValidationStatus.ERROR
                || (state.getShowErrors() && status != CardEntryState.ValidationStatus.VALID);
    }

    private EditText inputFor(CardEntryState.CardField field) {
        switch (FieldOrdinalMap.$SwitchMap$sqip$internal$CardEntryState$CardField[field.ordinal()]) {
            case 1:
                return numberInput;
            case 2:
                return cvcInput;
            case 3:
                return expiryInput;
            default:
                return postalInput;
        }
    }

    private Validator validatorFor(CardEntryState.CardField field) {
        switch (FieldOrdinalMap.$SwitchMap$sqip$internal$CardEntryState$CardField[field.ordinal()]) {
            case 1:
                return cardNumberValidator;
            case 2:
                // A fresh CVV validator is built for the current brand, because its check depends
                // on the brand it is given.
                return getCvcValidator(this);
            case 3:
                return expiryValidator;
            default:
                return postalValidator;
        }
    }

    private void showHelperText() {
        // Both arrays are indexed by CardField ordinal, so their order must match the order in
        // which CardField declares its values.
        int[] errors = {R.string.card_number_error_sqip, R.string.expiration_error_sqip, R.string.cvv_error_sqip, R.string.postal_code_error_sqip};
        int[] hints = {R.string.card_number_hint_sqip, R.string.expiration_hint_sqip, R.string.cvv_hint_sqip, R.string.postal_code_hint_sqip};
        CardEntryState.CardField[] fields = CardEntryState.CardField.values();
        // The first field with an error wins; if there is none, the hint for the focused field is
        // shown in the helper color.
        for (int i = 0; i < fields.length; i++) {
            if (hasError(fields[i])) {
                helperText.show(getResources().getString(errors[i]), getContext().getColor(R.color.error_sqip));
                return;
            }
        }
        helperText.show(getResources().getString(hints[state.getFocusedField().ordinal()]), getContext().getColor(R.color.helper_sqip));
    }

    static CardEntryState getState(CardEditor editor) {
        return editor.state;
    }

    static void setState(CardEditor editor, CardEntryState newState) {
        editor.state = newState;
    }

    static boolean isValid(CardEditor editor, EditText input, Validator validator) {
        return validator.isValid(input.getText().toString());
    }

    /** The text can no longer become a valid CVV for the brand. */
    static boolean hasInputError(CardEditor editor, String text) {
        String digits = CardTextUtils.stripSpaces(text);
        // Non-digits or too many digits are errors; a short CVV is only incomplete. If cvcLength
        // gives 3, '12' is no error, while '1234' and '1a' are.
        return !digits.matches("[0-9]*") || digits.length() > CardTextUtils.cvcLength(editor.state.getBrand());
    }

    static void notifyStateChanged(CardEditor editor) {
        CardEntryState s = editor.state;
        // The form is valid only if the number, expiry and CVV statuses stored in the state are
        // all VALID and the postal text passes its validator now.
        boolean valid = s.getCardNumberStatus() == CardEntryState.ValidationStatus.VALID
                && s.getExpiryStatus() == CardEntryState.ValidationStatus.VALID
                && s.getCvvStatus() == CardEntryState.ValidationStatus.VALID
                && editor.postalValidator.isValid(editor.getPostal());
        // An invalid form becomes ERROR once showErrors is on, and INCOMPLETE before that.
        CardEntryState.ValidationStatus status = valid ? CardEntryState.ValidationStatus.VALID
                : s.getShowErrors() ? CardEntryState.ValidationStatus.ERROR : CardEntryState.ValidationStatus.INCOMPLETE;
        // The state is stored before the helper line and the listeners run, so each of them reads
        // the new status.
        setState(editor, CardEntryState.copy(s, null, null, null, null, null, null, null, null, null, status, 0, false, false, 7679, null));
        editor.showHelperText();
        for (CardEntryListener listener : editor.listeners) {
            listener.onStateChanged(editor.state);
        }
        editor.onStateChangedFunction.invoke(editor.state);
    }

    static void onBrandChanged(CardEditor editor) {
        d.h.CardBrand brand = editor.state.getBrand();
        int digits = CardTextUtils.maxNumberLength(brand);
        // Leaves room for a space after every four digits: 16 digits allow 16 + 15/4 = 19
        // characters, and 19 digits allow 19 + 4 = 23.
        editor.numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits + (digits - 1) / 4)});
        for (CardEntryListener listener : editor.listeners) {
            listener.onBrandChanged(brand);
        }
        CardEditorView.Defaults.setBrand(editor, brand);
    }

    static void onCardNumberUpdated(CardEditor editor) {
        // A brand change can change the valid CVV length, so a typed CVV is checked again; an
        // empty one is left as it is.
        if (!editor.getCvv().isEmpty()) {
            new CvcListener(editor).onCvcChanged(editor.getCvv());
        }
    }

    static void onCvcComplete(CardEditor editor) {
        // Focus moves on only while the CVV input still holds it.
        if (editor.cvcInput.hasFocus()) {
            new CardEditorFocusRequestLambda(editor).invoke();
        }
    }

    static void onFocusUpdated(CardEditor editor) {
        applyFocusedField(editor);
    }

    static void onValidated(CardEditor editor) {
        notifyStateChanged(editor);
    }

    static void handleClear(CardEditor editor) {
        // setText fires the inputs' watchers, so the fresh state is set only after all four inputs
        // are cleared, which discards whatever those watchers stored.
        editor.numberInput.setText("");
        editor.expiryInput.setText("");
        editor.cvcInput.setText("");
        new PostalCodeChangeHandler(editor).invoke("");
        setState(editor, new CardEntryState());
        // Resets the length filter for the fresh state's brand, then focuses that state's focused
        // field and recomputes the helper line.
        onBrandChanged(editor);
        applyFocusedField(editor);
    }

    static void advanceFocus(CardEditor editor) {
        advanceFocusFrom(editor, getNextActionInput(editor));
    }

    static void advanceFocusFrom(CardEditor editor, EditText input) {
        // Moves only from an input that has focus. Postal is last, so nothing happens from it.
        if (!input.hasFocus()) {
            return;
        }
        EditText[] order = {editor.numberInput, editor.expiryInput, editor.cvcInput, editor.postalInput};
        for (int i = 0; i < order.length - 1; i++) {
            if (order[i] == input) {
                order[i + 1].requestFocus();
                return;
            }
        }
    }

    static void applyFocusedField(CardEditor editor) {
        View target = getFocusTarget(editor);
        // Focus is requested only when the target lacks it, but the recompute runs either way, so
        // the hint follows the state's focused field.
        if (!target.hasFocus()) {
            target.requestFocus();
        }
        notifyStateChanged(editor);
    }

    static EditText getCardNumberInput(CardEditor editor) {
        return editor.numberInput;
    }

    static EditText getCvcInput(CardEditor editor) {
        return editor.cvcInput;
    }

    static EditText getExpiryInput(CardEditor editor) {
        return editor.expiryInput;
    }

    static EditText getPostalInput(CardEditor editor) {
        return editor.postalInput;
    }

    static View getFocusTarget(CardEditor editor) {
        return editor.inputFor(editor.state.getFocusedField());
    }

    static EditText getNextActionInput(CardEditor editor) {
        return editor.inputFor(editor.state.getFocusedField());
    }

    static CardNumberValidator getCardNumberValidator(CardEditor editor) {
        return editor.cardNumberValidator;
    }

    static Validator getCvcValidator(CardEditor editor) {
        // Builds a new validator on every call, bound to the brand in the current state.
        return new CvvValidator(editor.state.getBrand());
    }

    static Validator getExpiryValidator(CardEditor editor) {
        return editor.expiryValidator;
    }

    static Validator getNextActionValidator(CardEditor editor) {
        return editor.validatorFor(editor.state.getFocusedField());
    }

    /** Groups the card number digits, or puts the slash into the expiry date, as the user types. */
    private final class FormatWatcher extends sqip.internal.view.TextWatcherAdapter {
        private final EditText input;
        private final boolean cardNumber;
        /**
         * Guards against reentry: replace() below fires afterTextChanged on this watcher again,
         * and the flag makes that nested call return at once.
         */
        private boolean formatting;

        FormatWatcher(EditText input, boolean cardNumber) {
            this.input = input;
            this.cardNumber = cardNumber;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (formatting) {
                return;
            }
            String text = editable.toString();
            String digits = CardTextUtils.stripSpaces(text);
            // Card numbers are grouped for the brand guessed from the typed digits themselves, not
            // the brand in the state; expiry formatting gets the raw text.
            String formatted = cardNumber ? CardTextUtils.formatNumber(digits, d.h.CardBrandGuesser.guessBrand(digits)) : CardTextUtils.formatExpiry(text);
            // Rewrites the text only when formatting changed something, then puts the cursor at
            // the end.
            if (!formatted.equals(text)) {
                formatting = true;
                editable.replace(0, editable.length(), formatted);
                input.setSelection(input.length());
                formatting = false;
            }
        }
    }
}
