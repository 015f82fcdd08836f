// Stand-in for React Native's com.facebook.react.bridge.ReadableMap (the served AAR needs native libraries).
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
  ReadableMap getMap(String name);

  ReadableArray getArray(String name);

  double getDouble(String name);

  String getString(String name);

  HashMap<String, Object> toHashMap();
}
