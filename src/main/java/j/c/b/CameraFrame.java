package j.c.b;

import com.google.android.gms.vision.Frame;

/** One camera frame ready for the recognizers. */
public class CameraFrame {
  private final Frame frame;

  public CameraFrame(Frame frame) {
    this.frame = frame;
  }

  public Frame getFrame() {
    return frame;
  }
}
