// Stand-in for Google Play services vision's TextRecognizer (com.google.android.gms.vision.text.TextRecognizer,
// made by its Builder; detect(Frame) finds the blocks, release() frees it). It reads the frame's grey levels
// instead of a model: dark pixels (below 128) are ink; a band of rows holding ink is a line, runs of inked
// columns in it are glyphs, a gap of WORD_GAP or more clear columns ends a word, and a clear gap at least as
// tall as the line above ends a block. Each glyph reads as '#'.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class TextRecognizer {
  private static final int WORD_GAP = 2;

  private boolean[][] ink;

  public SparseArray<TextBlock> detect(Frame frame) {
    int width = frame.getMetadata().getWidth();
    int height = frame.getMetadata().getHeight();
    ByteBuffer data = frame.getGrayscaleImageData();
    ink = new boolean[height][width];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        ink[y][x] = (data.get(y * width + x) & 0xff) < 128;
      }
    }
    SparseArray<TextBlock> blocks = new SparseArray<>();
    List<Line> lines = new ArrayList<>();
    int top = 0;
    while (top < height) {
      if (!inked(top, 0, width)) {
        top++;
        continue;
      }
      int bottom = top;
      while (bottom < height && inked(bottom, 0, width)) {
        bottom++;
      }
      if (!lines.isEmpty()) {
        Rect last = lines.get(lines.size() - 1).getBoundingBox();
        if (top - last.bottom >= last.height()) {
          blocks.append(blocks.size(), new TextBlock(lines));
          lines = new ArrayList<>();
        }
      }
      lines.add(line(top, bottom, width));
      top = bottom;
    }
    if (!lines.isEmpty()) {
      blocks.append(blocks.size(), new TextBlock(lines));
    }
    return blocks;
  }

  public void release() {
    ink = null;
  }

  private Line line(int top, int bottom, int width) {
    List<Element> words = new ArrayList<>();
    int left = -1;
    int right = -1;
    StringBuilder glyphs = new StringBuilder();
    for (int x = 0; x <= width; x++) {
      boolean glyphStarts = x < width && column(x, top, bottom) && (x == 0 || !column(x - 1, top, bottom));
      if (left >= 0 && (x == width || glyphStarts && x - right >= WORD_GAP)) {
        words.add(new Element(glyphs.toString(), new Rect(left, top, right, bottom)));
        left = -1;
        glyphs.setLength(0);
      }
      if (glyphStarts) {
        left = left < 0 ? x : left;
        glyphs.append('#');
      }
      if (x < width && column(x, top, bottom)) {
        right = x + 1;
      }
    }
    return new Line(words);
  }

  private boolean inked(int y, int from, int to) {
    for (int x = from; x < to; x++) {
      if (ink[y][x]) {
        return true;
      }
    }
    return false;
  }

  private boolean column(int x, int top, int bottom) {
    for (int y = top; y < bottom; y++) {
      if (ink[y][x]) {
        return true;
      }
    }
    return false;
  }

  public static class Builder {
    public Builder(Context context) {
    }

    public TextRecognizer build() {
      return new TextRecognizer();
    }
  }
}
