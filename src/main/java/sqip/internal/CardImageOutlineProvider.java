/*
 * Gives a CardImage a rounded-rectangle outline when it reports having one, and an empty outline
 * otherwise.
 */
package sqip.internal;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CardImageOutlineProvider extends ViewOutlineProvider {
  final CardImage cardImage;

  CardImageOutlineProvider(CardImage cardImage) {
    super();
    this.cardImage = cardImage;
  }

  @Override
  public void getOutline(View view, Outline outline) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(outline, "outline");
    if(cardImage.hasOutline()) {
      // Insets 16 px at the left and right and 100 px at the top, with a 12 dp corner radius
      // converted to pixels; on a 300 by 200 view the rect spans 16,100 to 284,200.
      outline.setRoundRect(16, 100, view.getWidth() - 16, view.getHeight(), CardImage.dpToPx(cardImage, 12.0F));
    } else {
      outline.setEmpty();
    }

  }
}
