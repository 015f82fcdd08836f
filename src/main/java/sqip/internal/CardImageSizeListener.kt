package sqip.internal

import android.animation.ValueAnimator

/** Updates the size change progress on the given [CardImage]. It does not reset values to that view if the animation is canceled. */
internal class CardImageSizeListener(private val image: CardImage) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    // The animator must produce Float values or the cast throws; invalidate triggers a redraw.
    image.sizeProgress = animation.animatedValue as Float
    image.invalidate()
  }
}
