// Stand-in for Google Play services vision's Text (com.google.android.gms.vision.text.Text, obfuscated to c.c_2):
// one recognised part with its value, bounding box (a()) and parts.
package com.google.android.gms.vision.c;

import android.graphics.Rect;

import java.util.List;

public interface c_2 {
  String getValue();

  Rect a();

  List<? extends c_2> getComponents();
}
