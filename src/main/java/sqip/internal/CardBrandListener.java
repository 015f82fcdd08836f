/*
 * Recomputes the card brand whenever the brand-bearing text changes. It stores the new brand in
 * the CardEditor's state and notifies the editor only when the brand actually changes.
 */
package sqip.internal;

final class CardBrandListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CardEditor cardEditor;

    CardBrandListener(CardEditor cardEditor) {
        super(1);
        this.cardEditor = cardEditor;
    }

    @Override
    public Object invoke(Object obj) {
        onCardBrandTextChanged((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Spaces are stripped before guessing, so "4111 1111" and "41111111" yield the same brand. A
     * new text whose guessed brand equals the stored one leaves the state untouched and skips
     * onBrandChanged.
     */
    public final void onCardBrandTextChanged(String text) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(text, "text");
        d.h.CardBrand brand = d.h.CardBrandGuesser.guessBrand(CardTextUtils.stripSpaces(text));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(brand, "guessBrand(text.stripSpaces())");
        if (brand != CardEditor.getState(this.cardEditor).getBrand()) {
            CardEditor.setState(this.cardEditor, CardEntryState.copy(CardEditor.getState(this.cardEditor), null, null, null, null, null, brand, null, null, null, null, 0, false, false, 8159, null));
            CardEditor.onBrandChanged(this.cardEditor);
        }
    }
}
