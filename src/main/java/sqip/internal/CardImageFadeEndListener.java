/*
 * When a fade animation ends, applies the target visibility to a CardImage, clears its fading flag
 * and swaps in the drawable queued as its next image.
 */
package sqip.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CardImageFadeEndListener extends AnimatorListenerAdapter {
  final CardImage cardImage;
  final boolean visible;

  CardImageFadeEndListener(CardImage cardImage, boolean visible) {
    super();
    this.cardImage = cardImage;
    this.visible = visible;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    CardImage.setVisible(cardImage, visible);
    CardImage.setFading(cardImage, false);
    cardImage.setImageDrawable(CardImage.getNextDrawable(cardImage));
  }
}
