// Stand-in for React Native's com.facebook.react.bridge.Arguments: makes Java-only maps and arrays instead of
// the native-backed ones of the served AAR.
package com.facebook.react.bridge;

public class Arguments {
  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  public static WritableArray createArray() {
    return new JavaOnlyArray();
  }
}
