package sqip.internal

import android.animation.ValueAnimator

/** Updates the fade progress on the given [CardImage]. It does not reset values to that view if the animation is canceled. */
internal class CardImageFadeListener(private val image: CardImage) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    // The cast assumes a float animator; invalidate redraws the image with the new progress.
    image.fadeProgress = animation.animatedValue as Float
    image.invalidate()
  }
}
