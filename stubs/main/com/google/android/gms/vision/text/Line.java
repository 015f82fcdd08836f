// Stand-in for Google Play services vision's Line (com.google.android.gms.vision.text.Line): words joined by
// spaces.
package com.google.android.gms.vision.text;

import java.util.List;

public class Line extends Part {
  public Line(List<Element> elements) {
    super(elements, " ");
  }
}
