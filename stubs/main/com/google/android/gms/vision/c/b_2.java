// Stand-in for Google Play services vision's Line (com.google.android.gms.vision.text.Line, obfuscated to
// c.b_2): words joined by spaces.
package com.google.android.gms.vision.c;

import java.util.List;

public class b_2 extends Part {
  public b_2(List<a_2> elements) {
    super(elements, " ");
  }
}
