/*
 * Defines a fixed set of two-digit tag codes as constants, each registered by its string value in
 * a static lookup map while the class initializes. fromValue resolves a value to its registered
 * constant when one exists and otherwise builds a new instance that stays out of the map.
 */
package app.bind;

import app.bind.core.StatusCode;
import app.bind.core.Texts;
import java.util.HashMap;
import java.util.Map;

public final class TagCode extends StatusCode<TagCode> {

  /**
   * Must be declared before the constants, since static fields initialize in textual order; if it
   * came after them, the constructors would call put on a null map and class initialization would
   * fail.
   */
  private static final Map<String, TagCode> byValue = new HashMap<>();

  public static final TagCode CODE_01 = new TagCode("01", true);
  public static final TagCode CODE_02 = new TagCode("02", true);
  public static final TagCode CODE_80 = new TagCode("80", true);
  public static final TagCode CODE_81 = new TagCode("81", true);
  public static final TagCode CODE_82 = new TagCode("82", true);
  public static final TagCode CODE_83 = new TagCode("83", true);
  public static final TagCode CODE_84 = new TagCode("84", true);
  public static final TagCode CODE_85 = new TagCode("85", true);
  public static final TagCode CODE_86 = new TagCode("86", true);
  public static final TagCode CODE_87 = new TagCode("87", true);
  public static final TagCode CODE_88 = new TagCode("88", true);
  public static final TagCode CODE_89 = new TagCode("89", true);
  public static final TagCode CODE_90 = new TagCode("90", true);
  public static final TagCode CODE_91 = new TagCode("91", true);
  public static final TagCode CODE_92 = new TagCode("92", true);
  public static final TagCode CODE_93 = new TagCode("93", true);
  public static final TagCode CODE_94 = new TagCode("94", true);
  public static final TagCode CODE_95 = new TagCode("95", true);
  public static final TagCode CODE_96 = new TagCode("96", true);
  public static final TagCode CODE_97 = new TagCode("97", true);
  public static final TagCode CODE_98 = new TagCode("98", true);
  public static final TagCode CODE_99 = new TagCode("99", true);

  /**
   * Passes the map and flag to StatusCode and also stores itself in byValue when register is true,
   * so CODE_01 is found under "01".
   */
  private TagCode(final String value, final boolean register) {
    super(value, byValue, register);
    if (register) {
      TagCode.byValue.put(value, this);
    }
  }

  // Unknown values get a new, unregistered instance.
  public static TagCode fromValue(final Object value) {
    // Keys are Strings, so a non-String input never matches and each call builds a fresh instance
    // from its Texts.asText form; null skips creation and goes to byValue.get.
    return value == null || byValue.containsKey(value) ? byValue.get(value) : new TagCode(Texts.asText(value), false);
  }

}
