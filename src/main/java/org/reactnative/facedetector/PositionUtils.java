package org.reactnative.facedetector;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

/** Moves a position map ({x, y}); each call returns a new map. */
public class PositionUtils {
  /** Mirrors x across an image of the given width in scaled units. */
  public static WritableMap mirroredHorizontally(ReadableMap position, int imageWidth, double scaleX) {
    return translatedHorizontally(position, imageWidth * scaleX - 2 * position.getDouble("x"));
  }

  public static WritableMap translatedHorizontally(ReadableMap position, double dx) {
    WritableMap moved = Arguments.createMap();
    moved.merge(position);
    moved.putDouble("x", position.getDouble("x") + dx);
    return moved;
  }
}
