// Stand-in for React Native's themed React context (com.facebook.react.uimanager.ThemedReactContext): the
// context the camera view hands its tasks.
package com.facebook.react.uimanager;

import android.content.Context;
import android.content.ContextWrapper;

public class ThemedReactContext extends ContextWrapper {
  public ThemedReactContext(Context base) {
    super(base);
  }
}
