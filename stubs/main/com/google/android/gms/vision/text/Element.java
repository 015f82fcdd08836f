// Stand-in for Google Play services vision's Element (com.google.android.gms.vision.text.Element): one word.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public class Element extends Part {
  public Element(String value, Rect bounds) {
    super(value, bounds);
  }
}
