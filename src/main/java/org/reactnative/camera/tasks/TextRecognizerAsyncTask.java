/*
 * Runs Google Mobile Vision text recognition on one camera frame off the main thread and hands the
 * results to a delegate as React Native maps. The constructor fixes the frame size, the padding
 * and the view-to-image scale. doInBackground builds a recognizer and a frame and runs detection.
 * onPostExecute releases the recognizer and serializes each block with componentToMap, mirroring
 * it through flipHorizontal when the metadata asks. It then reports the list, and after that
 * reports completion.
 */
package org.reactnative.camera.tasks;

import android.os.AsyncTask;
import android.util.SparseArray;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.google.android.gms.vision.text.Line;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import j.c.b.CameraFrame;
import j.c.b.FrameFactory;

import org.reactnative.camera.c.ImageMetadata;
import org.reactnative.facedetector.PositionUtils;

public class TextRecognizerAsyncTask extends AsyncTask<Void, Void, SparseArray<TextBlock>> {
  private byte[] mImageData;
  private int mWidth;
  private int mHeight;
  private int mPaddingX;
  private int mPaddingY;
  private TextRecognizerAsyncTaskDelegate mDelegate;
  private double mScaleX;
  private double mScaleY;
  /**
   * Created in doInBackground and kept here so onPostExecute can release it; it stays null when
   * detection is skipped.
   */
  private TextRecognizer textRecognizer;
  private ImageMetadata mImageMetadata;
  private ThemedReactContext mContext;
  private int mRowStride;

  public TextRecognizerAsyncTask(
    TextRecognizerAsyncTaskDelegate delegate,
    ThemedReactContext context,
    byte[] imageData,
    int width,
    int height,
    int rowStride,
    float density,
    int rotation,
    int viewWidth,
    int viewHeight,
    int paddingX,
    int paddingY
  ) {
    mDelegate = delegate;
    mContext = context;
    mImageData = imageData;
    mWidth = width;
    mHeight = height;
    mRowStride = rowStride;
    // Built from the raw frame size, row stride and rotation; its width and height, not mWidth and
    // mHeight, feed the scale factors and flipHorizontal.
    mImageMetadata = new ImageMetadata(width, height, rowStride,rotation);
    // Converts image units to view units: view size over (image metadata size times density). For
    // example, viewWidth 1080, a metadata width of 540 and density 2 give a scale of 1.0.
    mScaleX = (double) (viewWidth) / (mImageMetadata.getWidth() * density);
    mScaleY = (double) (viewHeight) / (mImageMetadata.getHeight() * density);
    mPaddingX = paddingX;
    mPaddingY = paddingY;
  }

  /**
   * Serializes a component and, recursively, its getComponents children into a map with the keys
   * components, value, bounds (origin x/y and size width/height in view units) and type.
   */
  private WritableMap componentToMap(Text cmp) {
    WritableMap map = Arguments.createMap();
    WritableArray components = Arguments.createArray();
    for (Text component: cmp.getComponents()){
      components.pushMap(componentToMap(component));
    }
    map.putArray("components", components);
    map.putString("value",cmp.getValue());


    int x = cmp.getBoundingBox().left;
    int y = cmp.getBoundingBox().top;
    // Shifts the box toward the frame centre by half the padding, judged against the raw frame
    // width. For example, mWidth 640 and mPaddingX 40 move left 100 to 120 and left 400 to 380,
    // while left 320 stays. Integer division drops odd remainders, so a padding of 41 still shifts
    // by 20.
    if (cmp.getBoundingBox().left < mWidth / 2) {
      x += mPaddingX / 2;
    } else if (cmp.getBoundingBox().left > mWidth / 2) {
      x -= mPaddingX / 2;
    }
    if (cmp.getBoundingBox().top < mHeight / 2) {
      y += mPaddingY / 2;
    } else if (cmp.getBoundingBox().top > mHeight / 2) {
      y -= mPaddingY / 2;
    }
    WritableMap oMap = Arguments.createMap();
    oMap.putDouble("x", x * mScaleX);
    oMap.putDouble("y", y * mScaleY);
    WritableMap sMap = Arguments.createMap();
    // Width and height are only scaled; the padding shift applies to the origin alone.
    sMap.putDouble("width", cmp.getBoundingBox().width() * mScaleX);
    sMap.putDouble("height", cmp.getBoundingBox().height() * mScaleY);
    WritableMap bMap = Arguments.createMap();
    bMap.putMap("origin", oMap);
    bMap.putMap("size", sMap);
    map.putMap("bounds", bMap);

    // Anything that is neither TextBlock nor Line is reported as element.
    String type = "element";
    if (cmp instanceof TextBlock){
      type="block";
    } else if (cmp instanceof Line){
      type="line";
    }

    map.putString("type",type);

    return map;
  }

  /**
   * Mirrors a serialized component in place and returns it. The origin is mirrored across the
   * metadata width with mScaleX, then moved left by the box's scaled width. The other bounds keys
   * are merged across unchanged.
   */
  private WritableMap flipHorizontal(WritableMap cmp) {
    ReadableMap bounds = cmp.getMap("bounds");
    ReadableMap origin = bounds.getMap("origin");
    ReadableMap size = bounds.getMap("size");

    WritableMap newOrigin = PositionUtils.mirroredHorizontally(origin,mImageMetadata.getWidth(),mScaleX);
    newOrigin = PositionUtils.translatedHorizontally(newOrigin,-size.getDouble("width"));
    WritableMap newBounds = Arguments.createMap();
    newBounds.merge(bounds);
    newBounds.putMap("origin", newOrigin);
    cmp.putMap("bounds", newBounds);

    // Children come back as read-only ReadableMap entries. Each one is copied into a fresh
    // WritableMap, flipped recursively and pushed into a new array that replaces the old one.
    ReadableArray array = cmp.getArray("components");
    WritableArray newArray = Arguments.createArray();
    for (int i=0;i<array.size();i++){
      WritableMap newM = Arguments.createMap();
      newM.merge(array.getMap(i));
      flipHorizontal(newM);
      newArray.pushMap(newM);
    }

    cmp.putArray("components", newArray);
    return cmp;
  }

  @Override
  protected SparseArray<TextBlock> doInBackground(Void... ignored) {
    if (isCancelled() || mDelegate == null) {
      return null;
    }

    textRecognizer = new TextRecognizer.Builder(mContext).build();
    // The frame is built with the raw width, height and row stride, not the metadata values.
    CameraFrame imageFrame = FrameFactory.buildFrame(mImageData, mWidth, mHeight, mRowStride);
    return textRecognizer.detect(imageFrame.getFrame());
  }

  @Override
  protected void onPostExecute(SparseArray<TextBlock> textRecognized) {
    super.onPostExecute(textRecognized);
    // The recognizer is released before the results are serialized; it is null when doInBackground
    // returned early.
    if (textRecognizer != null) textRecognizer.release();
    // A null result sends no text callback, but onTaskCompleted below still fires whenever a
    // delegate is set.
    if (textRecognized != null) {
      WritableArray dataList = Arguments.createArray();
      for (int i = 0; i < textRecognized.size(); i++) {
        TextBlock textBlock = textRecognized.valueAt(i);
        WritableMap serializedTextBlock = componentToMap(textBlock);
        // Mirrored images need their coordinates flipped horizontally.
        if (mImageMetadata.getMirroring() == 1) {
          serializedTextBlock = flipHorizontal(serializedTextBlock);
        }
        dataList.pushMap(serializedTextBlock);
      }
      mDelegate.onTextRecognized(dataList);
    }
    if (mDelegate != null) mDelegate.onTaskCompleted();
  }

}
