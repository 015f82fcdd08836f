/*
 * Feeds each animation frame's fraction into a CardImage as its progress, then invalidates the
 * view so that the next draw uses the new value.
 */
package sqip.internal;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

final class CardImageAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
   final CardImage cardImage;

   CardImageAnimationUpdater(CardImage image) {
      this.cardImage = image;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator it) {
      Intrinsics.checkExpressionValueIsNotNull(it, "it");
      CardImage.setAnimationProgress(this.cardImage, it.getAnimatedFraction());
      this.cardImage.invalidate();
   }
}
