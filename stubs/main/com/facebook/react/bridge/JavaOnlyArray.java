// Stand-in for React Native's com.facebook.react.bridge.JavaOnlyArray: a WritableArray over an ArrayList.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class JavaOnlyArray implements WritableArray {
  /**
   * Holds only maps, unlike React Native's JavaOnlyArray, which also takes strings, numbers,
   * booleans, nested arrays and nulls.
   */
  private final ArrayList<ReadableMap> values = new ArrayList<>();

  @Override
  public int size() {
    return values.size();
  }

  @Override
  public ReadableMap getMap(int index) {
    return values.get(index);
  }

  @Override
  public void pushMap(ReadableMap map) {
    values.add(map);
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
