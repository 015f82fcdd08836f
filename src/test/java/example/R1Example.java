/*
 * Builds a gray frame from rows of # and . characters and runs TextRecognizerAsyncTask on it with
 * the given rotation, view size, density and padding. It then prints what the delegate receives.
 * Args of the form key=value set options, and any other non-empty arg is a row. The view size
 * defaults to the frame size. print walks the returned blocks and their nested components
 * recursively, showing type, text and bounds.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.reactnative.camera.tasks.TextRecognizerAsyncTask;
import org.reactnative.camera.tasks.TextRecognizerAsyncTaskDelegate;
import org.robolectric.RuntimeEnvironment;

/**
 * R1: args are the frame's rows ('#' dark, '.' light), optionally with rotation=N (ExifInterface
 * orientation, 2 = mirrored), view=WxH, density=D, pad=X,Y. Prints the maps the delegate receives.
 */
public class R1Example {
  public static void run(String[] args) throws Exception {
    List<String> rows = new ArrayList<>();
    int rotation = 1;
    float density = 1;
    int[] view = null;
    int[] pad = {0, 0};
    for (String arg : args) {
      // For a row, indexOf returns -1, so value is the whole arg; it is only used by the option
      // branches.
      String value = arg.substring(arg.indexOf('=') + 1);
      if (arg.startsWith("rotation=")) rotation = Integer.parseInt(value);
      else if (arg.startsWith("density=")) density = Float.parseFloat(value);
      else if (arg.startsWith("view=")) view = ints(value.split("x"));
      else if (arg.startsWith("pad=")) pad = ints(value.split(","));
      else if (!arg.isEmpty()) rows.add(arg);
    }
    // The width comes from the first row, and every row is read up to that width. An arg list with
    // no rows fails here.
    int width = rows.get(0).length();
    int height = rows.size();
    if (view == null) view = new int[] {width, height};
    // A luma plane of width*height bytes plus half as many chroma bytes. For example, two rows of
    // four give 8 + 4 = 12 bytes.
    byte[] image = new byte[width * height * 3 / 2];
    // 0x80 is neutral chroma, so the frame is pure gray. The loop below then overwrites only the
    // first width*height luma bytes.
    Arrays.fill(image, (byte) 0x80);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Dark cells get luma 0 and light cells 0xf0, giving strong contrast between text and
        // background.
        image[y * width + x] = rows.get(y).charAt(x) == '#' ? 0 : (byte) 0xf0;
      }
    }
    System.out.println("frame " + width + "x" + height + ", rotation " + rotation + ", view "
        + view[0] + "x" + view[1] + ", density " + density + ", padding " + pad[0] + "," + pad[1]);
    TextRecognizerAsyncTaskDelegate delegate = new TextRecognizerAsyncTaskDelegate() {
      @Override
      public void onTextRecognized(WritableArray textBlocks) {
        System.out.println("onTextRecognized: " + textBlocks.size() + " block(s)");
        print(textBlocks, "  ");
      }

      @Override
      public void onTaskCompleted() {
        System.out.println("onTaskCompleted");
      }
    };
    // The row stride passed is the width, since rows are packed. execute().get() blocks until the
    // background work ends, and idling the main looper afterwards runs any work the task posted
    // there.
    new TextRecognizerAsyncTask(delegate, new ThemedReactContext(RuntimeEnvironment.getApplication()), image,
        width, height, width, density, rotation, view[0], view[1], pad[0], pad[1]).execute().get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void print(ReadableArray parts, String indent) {
    for (int i = 0; i < parts.size(); i++) {
      ReadableMap part = parts.getMap(i);
      ReadableMap origin = part.getMap("bounds").getMap("origin");
      ReadableMap size = part.getMap("bounds").getMap("size");
      System.out.println(indent + part.getString("type") + " \"" + part.getString("value").replace("\n", "\\n")
          + "\" x=" + origin.getDouble("x") + " y=" + origin.getDouble("y")
          + " width=" + size.getDouble("width") + " height=" + size.getDouble("height"));
      print(part.getArray("components"), indent + "  ");
    }
  }

  private static int[] ints(String[] values) {
    // Only the first two values are read, as in WxH or X,Y; extra values are ignored.
    return new int[] {Integer.parseInt(values[0]), Integer.parseInt(values[1])};
  }
}
