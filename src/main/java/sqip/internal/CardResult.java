/*
 * Holds a nonce string together with its CardInfo, exposes both through the CardNonce interface
 * and compares by value.
 */
package sqip.internal;

import kotlin.jvm.internal.Intrinsics;

import payment.CardInfo;
import payment.CardNonce;

public final class CardResult implements CardNonce {
   private final CardInfo card;
   private final String nonce;

   /**
    * Rejects either argument if it is null, before anything is stored.
    */
   public CardResult(String nonce, CardInfo card) {
      Intrinsics.checkParameterIsNotNull(nonce, "nonce");
      Intrinsics.checkParameterIsNotNull(card, "card");
      this.nonce = nonce;
      this.card = card;
   }

   @Override
   public CardInfo getCard() {
      return this.card;
   }

   @Override
   public String getNonce() {
      return this.nonce;
   }

   @Override
   public boolean equals(Object other) {
      // A result always equals itself; otherwise it is equal only to another CardResult whose
      // nonce and card both match by Intrinsics.areEqual, which tolerates nulls.
      if(this != other) {
         if(other instanceof CardResult) {
            CardResult result = (CardResult)other;
            if(Intrinsics.areEqual(this.getNonce(), result.getNonce()) && Intrinsics.areEqual(this.getCard(), result.getCard())) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String nonceValue = this.getNonce();
      int nonceHash;
      if(nonceValue != null) {
         nonceHash = nonceValue.hashCode();
      } else {
         nonceHash = 0;
      }

      CardInfo cardValue = this.getCard();
      int cardHash = 0;
      if(cardValue != null) {
         cardHash = cardValue.hashCode();
      }

      // Returns nonceHash times 31 plus cardHash; for field hashes 1 and 2 the result is 33, so
      // equal results hash alike.
      return nonceHash * 31 + cardHash;
   }

   @Override
   public String toString() {
      return "CardResult(nonce=" + this.getNonce() + ", card=" + this.getCard() + ")";
   }
}
