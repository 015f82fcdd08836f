// Stand-in for React Native's themed React context (com.facebook.react.uimanager.ThemedReactContext, obfuscated
// to L): the context the camera view hands its tasks.
package com.facebook.react.uimanager;

import android.content.Context;
import android.content.ContextWrapper;

public class L extends ContextWrapper {
  public L(Context base) {
    super(base);
  }
}
