// Stand-in for Google Play services vision's Element (com.google.android.gms.vision.text.Element, obfuscated
// to c.a_2): one word.
package com.google.android.gms.vision.c;

import android.graphics.Rect;

public class a_2 extends Part {
  public a_2(String value, Rect bounds) {
    super(value, bounds);
  }
}
