/*
 * Tests TextRecognizerAsyncTask on synthetic frames drawn from character rows. run() turns the
 * rows into a YUV-style buffer with padded rows and runs the task to completion. Then the main
 * looper is idled so the delegate's callbacks are delivered to a Recorder. blocks() checks the
 * call order and returns the reported array. The tests assert the block, line and element
 * structure, and the bounds after scaling, padding and mirroring.
 */
package org.reactnative.camera.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.ExifInterface;
import android.os.Looper;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextRecognizerAsyncTaskTest {
  /**
   * '#' cells are drawn dark and '.' cells light.
   */
  private static final String[] MARKS = {
    "....................",
    "..##.##.......###...",
    "..##.##.......###...",
    "....................",
    "..#####.............",
    "....................",
    "....................",
    "....................",
    "............##......",
    "....................",
  };

  /**
   * Records delegate calls in arrival order so the tests can check both content and sequence.
   */
  static class Recorder implements TextRecognizerAsyncTaskDelegate {
    final List<Object> calls = new ArrayList<>();

    @Override
    public void onTextRecognized(WritableArray textBlocks) {
      calls.add(textBlocks);
    }

    @Override
    public void onTaskCompleted() {
      calls.add("completed");
    }
  }

  /** 20x10 frame with 4 bytes of row padding; view 80x40 at density 2 (scale 2), padding 4 and 2. */
  private static void run(TextRecognizerAsyncTaskDelegate delegate, String[] rows, int rotation)
      throws Exception {
    int width = rows[0].length();
    int stride = width + 4;
    // For 20x10 with stride 24, this is 360 bytes: 240 bytes of luma followed by a half-size
    // chroma block. The chroma block stays at the 0x80 fill.
    byte[] image = new byte[stride * rows.length * 3 / 2];
    Arrays.fill(image, (byte) 0x80);
    for (int y = 0; y < rows.length; y++) {
      for (int x = 0; x < stride; x++) {
        // Padding columns (x of width or more) are written as 0, the same value as '#' cells.
        image[y * stride + x] = x < width && rows[y].charAt(x) == '.' ? (byte) 0xf0 : 0;
      }
    }
    ThemedReactContext context = new ThemedReactContext(RuntimeEnvironment.getApplication());
    // execute().get() blocks until the background work ends. The main looper is then idled so work
    // posted from the task to the delegate runs before the assertions.
    new TextRecognizerAsyncTask(delegate, context, image, width, rows.length, stride, 2f, rotation,
        80, 40, 4, 2).execute().get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void assertBounds(ReadableMap part, double x, double y, double w, double h) {
    ReadableMap bounds = part.getMap("bounds");
    assertEquals(x, bounds.getMap("origin").getDouble("x"), 0);
    assertEquals(y, bounds.getMap("origin").getDouble("y"), 0);
    assertEquals(w, bounds.getMap("size").getDouble("width"), 0);
    assertEquals(h, bounds.getMap("size").getDouble("height"), 0);
  }

  private static WritableArray blocks(Recorder recorder) {
    // Exactly two calls are expected: the block array first, then "completed".
    assertEquals(2, recorder.calls.size());
    assertEquals("completed", recorder.calls.get(1));
    return (WritableArray) recorder.calls.get(0);
  }

  @Test
  public void marksBecomeBlocksScaledAndPaddedTowardTheCentre() throws Exception {
    Recorder recorder = new Recorder();
    run(recorder, MARKS, ExifInterface.ORIENTATION_NORMAL);

    WritableArray blocks = blocks(recorder);
    assertEquals(2, blocks.size());
    ReadableMap first = blocks.getMap(0);
    assertEquals("block", first.getString("type"));
    assertEquals("## #\n#", first.getString("value"));
    // The doubled frame position is moved toward the view centre by the padding. Frame column 2,
    // row 1 becomes 4+4=8 and 2+2=4.
    assertBounds(first, 8, 4, 30, 8);
    ReadableMap line = first.getArray("components").getMap(0);
    assertEquals("line", line.getString("type"));
    ReadableMap word = line.getArray("components").getMap(1);
    assertEquals("element", word.getString("type"));
    assertEquals("#", word.getString("value"));
    assertBounds(word, 24, 4, 6, 4);
    // The lone mark at frame column 12, row 8 doubles to 24,16. Pulled back toward the centre by 4
    // and 2, that gives 20,14, and its two-by-one cells give size 4x2.
    assertBounds(blocks.getMap(1), 20, 14, 4, 2);
  }

  @Test
  public void mirroredFrameFlipsEveryLevel() throws Exception {
    Recorder recorder = new Recorder();
    run(recorder, MARKS, ExifInterface.ORIENTATION_FLIP_HORIZONTAL);

    WritableArray blocks = blocks(recorder);
    ReadableMap first = blocks.getMap(0);
    // Under the horizontal flip only the x origins change. The y values and sizes match the normal
    // case.
    assertBounds(first, 2, 4, 30, 8);
    ReadableMap word = first.getArray("components").getMap(0).getArray("components").getMap(1);
    assertBounds(word, 10, 4, 6, 4);
    assertBounds(blocks.getMap(1), 16, 14, 4, 2);
  }

  @Test
  public void blankFrameReportsNoBlocksAndNullDelegateCompletesQuietly() throws Exception {
    // A blank frame still produces both calls, with an empty array.
    String[] blank = new String[10];
    Arrays.fill(blank, "....................");
    Recorder recorder = new Recorder();
    run(recorder, blank, ExifInterface.ORIENTATION_NORMAL);
    assertEquals(0, blocks(recorder).size());

    // Passes as long as running with a null delegate throws nothing.
    run(null, MARKS, ExifInterface.ORIENTATION_NORMAL);
  }
}
