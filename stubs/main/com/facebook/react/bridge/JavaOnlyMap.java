// Stand-in for React Native's com.facebook.react.bridge.JavaOnlyMap: a WritableMap over a LinkedHashMap.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class JavaOnlyMap implements WritableMap {
  /**
   * Only string, double, map and array values can be put here, unlike React Native's JavaOnlyMap,
   * which also stores booleans, ints and nulls.
   */
  private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

  @Override
  public ReadableMap getMap(String name) {
    return (ReadableMap) values.get(name);
  }

  @Override
  public ReadableArray getArray(String name) {
    return (ReadableArray) values.get(name);
  }

  @Override
  public double getDouble(String name) {
    return (Double) values.get(name);
  }

  @Override
  public String getString(String name) {
    return (String) values.get(name);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    return new LinkedHashMap<>(values);
  }

  @Override
  public void putMap(String key, ReadableMap value) {
    values.put(key, value);
  }

  @Override
  public void putArray(String key, ReadableArray value) {
    values.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    values.put(key, value);
  }

  @Override
  public void putString(String key, String value) {
    values.put(key, value);
  }

  @Override
  public void merge(ReadableMap source) {
    values.putAll(source.toHashMap());
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
