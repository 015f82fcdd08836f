package org.reactnative.camera.c;

import android.media.ExifInterface;

/**
 * Size and mirroring of a camera image as shown. The rotation is an ExifInterface orientation: the
 * transposing ones (5 to 8) swap width and height, the mirroring ones (2, 4, 5, 7) make
 * getMirroring() 1.
 */
public class ImageMetadata {
  private final int width;
  private final int height;
  private final int rotation;

  public ImageMetadata(int width, int height, int rowStride, int rotation) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
  }

  public int getMirroring() {
    switch (rotation) {
      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
      case ExifInterface.ORIENTATION_TRANSPOSE:
      case ExifInterface.ORIENTATION_TRANSVERSE:
        return 1;
      default:
        return 0;
    }
  }

  public int getHeight() {
    return transposed() ? width : height;
  }

  public int getWidth() {
    return transposed() ? height : width;
  }

  private boolean transposed() {
    return rotation >= ExifInterface.ORIENTATION_TRANSPOSE && rotation <= ExifInterface.ORIENTATION_ROTATE_270;
  }
}
