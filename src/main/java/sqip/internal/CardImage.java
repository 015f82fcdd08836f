/*
 * Draws the card picture and animates it as the form changes. Form callbacks update state, the
 * wanted brand and side. When the wanted side differs from currentSide and no flip is running,
 * flipTo starts an animator from 0 to 1. setAnimationProgress turns that progress into a
 * horizontal squash and swaps in nextDrawable at the halfway point. A brand change on the visible
 * front fades to the new face instead. The flipping flag is set when a flip starts and reset
 * through setFlipping; while it is set, no other flip or fade starts. The static helpers give the
 * animator listeners access to private state.
 */
package sqip.internal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.privador.android.sdk.R;

/**
 * The card picture: the brand's front, flipped to the back while the CVV is edited, faded over
 * when the brand changes.
 */
public final class CardImage extends ImageView implements CardEntryListener {
    public enum Side {
        FRONT,
        BACK
    }

    public static final class State {
        private final d.h.CardBrand brand;
        private final Side side;

        State(d.h.CardBrand brand, Side side) {
            this.brand = brand;
            this.side = side;
        }

        public d.h.CardBrand getBrand() {
            return brand;
        }

        public Side getSide() {
            return side;
        }
    }

    private State state = new State(d.h.CardBrand.OTHER_BRAND, Side.FRONT);
    /**
     * The side shown or being flipped to; while a flip runs, state may ask for another side that
     * is not yet acted on.
     */
    private Side currentSide = Side.FRONT;
    private boolean flipping;
    private boolean visible = true;
    /**
     * Drawable waiting to be shown by a flip or fade; cleared once it is swapped in.
     */
    private Drawable nextDrawable;
    private float fadeProgress;
    private float sizeProgress = 1f;

    public CardImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(drawableFor(state.getBrand(), Side.FRONT));
        setOutlineProvider(new CardImageOutlineProvider(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Values run from 0.9 to 1 and are handed to CardImageSizeListener.
        ValueAnimator grow = ValueAnimator.ofFloat(0.9f, 1f);
        grow.addUpdateListener(new CardImageSizeListener(this));
        grow.start();
    }

    public State getCardState() {
        return state;
    }

    public boolean hasOutline() {
        return visible && getDrawable() != null;
    }

    public float getFadeProgress() {
        return fadeProgress;
    }

    public void setFadeProgress(float progress) {
        fadeProgress = progress;
        // Alpha falls as progress rises: 0 gives 255, 0.5 gives 127 and 1 gives 0.
        setImageAlpha((int) (255 * (1f - progress)));
    }

    public float getSizeProgress() {
        return sizeProgress;
    }

    public void setSizeProgress(float progress) {
        sizeProgress = progress;
        setScaleY(progress);
    }

    @Override
    public void onBrandChanged(d.h.CardBrand brand) {
        state = new State(brand, state.getSide());
        // When the back is showing or a flip is running, only state changes. flipTo later takes
        // the brand from state, so the new front appears on the next flip to the front.
        if (currentSide == Side.FRONT && !flipping) {
            fadeTo(drawableFor(brand, Side.FRONT));
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void onStateChanged(CardEntryState newState) {
        // Focus in the CVV field asks for the back; any other field asks for the front.
        Side side = newState.getFocusedField() == CardEntryState.CardField.CVV ? Side.BACK : Side.FRONT;
        state = new State(newState.getBrand(), side);
        if (!flipping && currentSide != side) {
            flipTo(this, side);
        }
    }

    @Override
    public void onStateEntered(CardEntryState newState) {
        CardEntryListener.DefaultImpls.onStateEntered(this, newState);
    }

    @Override
    public void onStateExited(CardEntryState newState) {
        CardEntryListener.DefaultImpls.onStateExited(this, newState);
    }

    private void fadeTo(Drawable drawable) {
        nextDrawable = drawable;
        ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
        fade.addUpdateListener(new CardImageFadeListener(this));
        fade.addListener(new CardImageFadeEndListener(this, true));
        fade.start();
    }

    private Drawable drawableFor(d.h.CardBrand brand, Side side) {
        if (side == Side.BACK) {
            // The back image is the same for every brand.
            return getContext().getDrawable(R.drawable.card_back_sqip);
        }
        int id;
        // The switch map's first three cases pick dedicated fronts; any other brand gets the
        // American Express front or the generic one.
        switch (CardBrandSwitchMap.$SwitchMap$d$h$CardBrand[brand.ordinal()]) {
            case 1:
                id = R.drawable.card_visa_sqip;
                break;
            case 2:
                id = R.drawable.card_mastercard_sqip;
                break;
            case 3:
                id = R.drawable.card_discover_sqip;
                break;
            default:
                id = brand == d.h.CardBrand.AMERICAN_EXPRESS ? R.drawable.card_amex_sqip : R.drawable.card_front_sqip;
        }
        return getContext().getDrawable(id);
    }

    static void setAnimationProgress(CardImage image, float progress) {
        // scaleX = |1 - 2p|: p = 0 gives 1, 0.25 gives 0.5, 0.5 gives 0 (edge-on) and 1 gives 1
        // again.
        image.setScaleX(Math.abs(1f - 2f * progress));
        // The swap happens at or past edge-on, so the change is not seen. Clearing nextDrawable
        // stops it from being swapped in again.
        if (progress >= 0.5f && image.nextDrawable != null) {
            image.setImageDrawable(image.nextDrawable);
            image.nextDrawable = null;
        }
    }

    static void setFading(CardImage image, boolean fading) {
        // Only the end of a fade resets anything: progress goes back to 0 and the image becomes
        // fully opaque.
        if (!fading) {
            image.fadeProgress = 0f;
            image.setImageAlpha(255);
        }
    }

    static void setVisible(CardImage image, boolean visible) {
        image.visible = visible;
        // INVISIBLE keeps the view's layout space; hasOutline also turns false.
        image.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    static Drawable getNextDrawable(CardImage image) {
        return image.nextDrawable != null ? image.nextDrawable : image.getDrawable();
    }

    static void setFlipping(CardImage image, boolean flipping) {
        image.flipping = flipping;
    }

    static Side getCurrentSide(CardImage image) {
        return image.currentSide;
    }

    static State getState(CardImage image) {
        return image.state;
    }

    static void flipTo(CardImage image, Side side) {
        image.flipping = true;
        // currentSide names the target from the start of the flip, not from its end.
        image.currentSide = side;
        image.nextDrawable = image.drawableFor(image.state.getBrand(), side);
        ValueAnimator flip = ValueAnimator.ofFloat(0f, 1f);
        flip.addUpdateListener(new CardImageAnimationUpdater(image));
        flip.addListener(new CardImageFlipEndListener(image));
        flip.start();
    }

    static float dpToPx(CardImage image, float dp) {
        // For 8 dp on a screen with density 2 this returns 16 px.
        return dp * image.getResources().getDisplayMetrics().density;
    }
}
