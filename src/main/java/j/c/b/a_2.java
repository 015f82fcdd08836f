package j.c.b;

import com.google.android.gms.vision.Frame;

/** One camera frame ready for the recognizers. */
public class a_2 {
  private final Frame frame;

  public a_2(Frame frame) {
    this.frame = frame;
  }

  public Frame b() {
    return frame;
  }
}
