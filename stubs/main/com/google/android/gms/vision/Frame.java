// Stand-in for Google Play services vision's Frame (com.google.android.gms.vision.Frame): image bytes and size.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public class Frame {
  private ByteBuffer data;
  private int width;
  private int height;

  public ByteBuffer getGrayscaleImageData() {
    return data;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public static class Builder {
    private final Frame frame = new Frame();

    public Builder setImageData(ByteBuffer data, int width, int height, int format) {
      frame.data = data;
      frame.width = width;
      frame.height = height;
      return this;
    }

    public Frame build() {
      return frame;
    }
  }
}
