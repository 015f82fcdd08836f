/*
 * When a flip ends, clears the flipping flag; if the side shown still differs from the side the
 * current state asks for, it starts another flip toward that side.
 */
package sqip.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CardImageFlipEndListener extends AnimatorListenerAdapter {
  final CardImage cardImage;

  CardImageFlipEndListener(CardImage cardImage) {
    super();
    this.cardImage = cardImage;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    CardImage.setFlipping(cardImage, false);
    if(CardImage.getCurrentSide(cardImage) != CardImage.getState(cardImage).getSide()) {
      CardImage.flipTo(cardImage, CardImage.getState(cardImage).getSide());
    }

  }
}
