// Stand-in for Google Play services vision's Text (com.google.android.gms.vision.text.Text): one recognised
// part with its value, bounding box and parts.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public interface Text {
  String getValue();

  Rect getBoundingBox();

  List<? extends Text> getComponents();
}
