package sqip.internal;

// Ordinal lookup table used by switches over the card brand enum.
public final class CardBrandSwitchMap {
    /**
     * Indexed by ordinal; brands other than these three stay 0.
     */
    public static final int[] $SwitchMap$d$h$e_2 = new int[d.h.e_2.values().length];

    static {
        $SwitchMap$d$h$e_2[d.h.e_2.VISA.ordinal()] = 1;
        $SwitchMap$d$h$e_2[d.h.e_2.MASTER_CARD.ordinal()] = 2;
        $SwitchMap$d$h$e_2[d.h.e_2.DISCOVER.ordinal()] = 3;
    }
}
