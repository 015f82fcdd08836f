// Stand-in for React Native's com.facebook.react.bridge.ReadableArray (the served AAR needs native libraries).
package com.facebook.react.bridge;

public interface ReadableArray {
  int size();

  ReadableMap getMap(int index);
}
