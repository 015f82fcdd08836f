/*
 * Maps four card fields from their enum ordinal to switch case numbers 1 to 4; any other constant
 * would read the array default of 0.
 */
package sqip.internal;

public final class FieldOrdinalMap {
   // Switch case index for each card field, looked up by ordinal.
   public static final int[] $SwitchMap$sqip$internal$CardEntryState$CardField = new int[CardEntryState.CardField.values().length];

   static {
      // Indexing by ordinal at class load means that reordering the enum constants needs no change
      // here.
      $SwitchMap$sqip$internal$CardEntryState$CardField[CardEntryState.CardField.CARD_NUMBER.ordinal()] = 1;
      $SwitchMap$sqip$internal$CardEntryState$CardField[CardEntryState.CardField.CVV.ordinal()] = 2;
      $SwitchMap$sqip$internal$CardEntryState$CardField[CardEntryState.CardField.EXPIRATION.ordinal()] = 3;
      $SwitchMap$sqip$internal$CardEntryState$CardField[CardEntryState.CardField.POSTAL.ordinal()] = 4;
   }

}
