package sqip.internal;

// Ordinal lookup table used by switches over the card brand enum.
public final class CardBrandSwitchMap {
    /**
     * Indexed by ordinal; brands other than these three stay 0.
     */
    public static final int[] $SwitchMap$d$h$CardBrand = new int[d.h.CardBrand.values().length];

    static {
        $SwitchMap$d$h$CardBrand[d.h.CardBrand.VISA.ordinal()] = 1;
        $SwitchMap$d$h$CardBrand[d.h.CardBrand.MASTER_CARD.ordinal()] = 2;
        $SwitchMap$d$h$CardBrand[d.h.CardBrand.DISCOVER.ordinal()] = 3;
    }
}
