// Stand-in for Google Play services vision's Frame (com.google.android.gms.vision.Frame): image bytes, and their size in
// the frame's Metadata.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public class Frame {
  private final Metadata metadata = new Metadata();
  private ByteBuffer data;

  public Metadata getMetadata() {
    return metadata;
  }

  public ByteBuffer getGrayscaleImageData() {
    return data;
  }

  public static class Metadata {
    private int width;
    private int height;

    public int getWidth() {
      return width;
    }

    public int getHeight() {
      return height;
    }
  }

  public static class Builder {
    private final Frame frame = new Frame();

    /**
     * Ignores format, unlike Play services vision, which rejects any but NV16, NV21 and YV12.
     */
    public Builder setImageData(ByteBuffer data, int width, int height, int format) {
      frame.data = data;
      frame.metadata.width = width;
      frame.metadata.height = height;
      return this;
    }

    public Frame build() {
      return frame;
    }
  }
}
