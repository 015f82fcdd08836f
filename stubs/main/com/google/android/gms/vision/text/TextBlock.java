// Stand-in for Google Play services vision's TextBlock (com.google.android.gms.vision.text.TextBlock): lines
// joined by new lines.
package com.google.android.gms.vision.text;

import java.util.List;

public class TextBlock extends Part {
  public TextBlock(List<Line> lines) {
    super(lines, "\n");
  }
}
