package sqip.internal;

public final class BrandOrdinalMap {
   // Switch case index for each card brand, looked up by ordinal.
   public static final int[] $SwitchMap$d$h$CardBrand = new int[d.h.CardBrand.values().length];

   static {
      // Case numbers start at 1, so brands left out of this table read 0 from the array and take
      // the default branch.
      $SwitchMap$d$h$CardBrand[d.h.CardBrand.JCB.ordinal()] = 1;
      $SwitchMap$d$h$CardBrand[d.h.CardBrand.DISCOVER.ordinal()] = 2;
      $SwitchMap$d$h$CardBrand[d.h.CardBrand.UNION_PAY.ordinal()] = 3;
   }
}
