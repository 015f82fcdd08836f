/*
 * Callbacks a text recognition task uses to hand back serialized blocks and then signal that it
 * finished.
 */
package org.reactnative.camera.tasks;

import com.facebook.react.bridge.WritableArray;

public interface TextRecognizerAsyncTaskDelegate {
  void onTextRecognized(WritableArray textBlocks);
  void onTaskCompleted();
}
