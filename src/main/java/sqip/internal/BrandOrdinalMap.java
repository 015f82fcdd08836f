package sqip.internal;

public final class BrandOrdinalMap {
   // Switch case index for each card brand, looked up by ordinal.
   public static final int[] $SwitchMap$d$h$e_2 = new int[d.h.e_2.values().length];

   static {
      // Case numbers start at 1, so brands left out of this table read 0 from the array and take
      // the default branch.
      $SwitchMap$d$h$e_2[d.h.e_2.JCB.ordinal()] = 1;
      $SwitchMap$d$h$e_2[d.h.e_2.DISCOVER.ordinal()] = 2;
      $SwitchMap$d$h$e_2[d.h.e_2.UNION_PAY.ordinal()] = 3;
   }
}
