// Stand-in base of the vision text types below (no class of the vision library): value, bounds and
// parts; a whole is its parts joined.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

abstract class Part implements Text {
  private final String value;
  private final Rect bounds;
  private final List<? extends Text> components;

  Part(String value, Rect bounds) {
    this.value = value;
    this.bounds = bounds;
    this.components = new ArrayList<>();
  }

  Part(List<? extends Text> components, String separator) {
    StringBuilder text = new StringBuilder();
    Rect union = new Rect(components.get(0).getBoundingBox());
    for (Text component : components) {
      text.append(text.length() == 0 ? "" : separator).append(component.getValue());
      union.union(component.getBoundingBox());
    }
    this.value = text.toString();
    this.bounds = union;
    this.components = components;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public Rect getBoundingBox() {
    return bounds;
  }

  @Override
  public List<? extends Text> getComponents() {
    return components;
  }
}
