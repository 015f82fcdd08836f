// Stand-in base of the vision text types below (no class of the vision library): value, bounds and
// parts; a whole is its parts joined.
package com.google.android.gms.vision.c;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

abstract class Part implements c_2 {
  private final String value;
  private final Rect bounds;
  private final List<? extends c_2> components;

  Part(String value, Rect bounds) {
    this.value = value;
    this.bounds = bounds;
    this.components = new ArrayList<>();
  }

  Part(List<? extends c_2> components, String separator) {
    StringBuilder text = new StringBuilder();
    Rect union = new Rect(components.get(0).a());
    for (c_2 component : components) {
      text.append(text.length() == 0 ? "" : separator).append(component.getValue());
      union.union(component.a());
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
  public Rect a() {
    return bounds;
  }

  @Override
  public List<? extends c_2> getComponents() {
    return components;
  }
}
