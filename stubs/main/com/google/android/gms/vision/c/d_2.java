// Stand-in for Google Play services vision's TextBlock (com.google.android.gms.vision.text.TextBlock,
// obfuscated to c.d_2): lines joined by new lines.
package com.google.android.gms.vision.c;

import java.util.List;

public class d_2 extends Part {
  public d_2(List<b_2> lines) {
    super(lines, "\n");
  }
}
