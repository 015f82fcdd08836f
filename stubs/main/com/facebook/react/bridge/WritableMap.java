// Stand-in for React Native's com.facebook.react.bridge.WritableMap (the served AAR needs native libraries).
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putMap(String key, ReadableMap value);

  void putArray(String key, ReadableArray value);

  void putDouble(String key, double value);

  void putString(String key, String value);

  void merge(ReadableMap source);
}
