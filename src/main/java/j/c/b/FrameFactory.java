/*
 * Turns a camera luminance plane into a Play Services vision Frame, wrapped in a CameraFrame.
 */
package j.c.b;

import android.graphics.ImageFormat;

import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;

/** Builds frames from camera bytes whose luminance rows are rowStride bytes apart. */
public class FrameFactory {
  public static CameraFrame buildFrame(byte[] image, int width, int height, int rowStride) {
    byte[] luminance = new byte[width * height];
    for (int row = 0; row < height; row++) {
      // Copies only width bytes from each row and drops the stride padding: with width 4 and
      // rowStride 8, row 1 is read from offset 8 and written at offset 4.
      System.arraycopy(image, row * rowStride, luminance, row * width, width);
    }
    Frame frame = new Frame.Builder()
        .setImageData(ByteBuffer.wrap(luminance), width, height, ImageFormat.Y8)
        .build();
    return new CameraFrame(frame);
  }
}
