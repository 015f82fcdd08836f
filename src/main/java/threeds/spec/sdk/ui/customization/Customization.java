/*
 * Mutable base of the per-element customizations, holding the text font name, color and size.
 * Subclasses add their own fields. Unset strings are null and the size is 0.
 */
package threeds.spec.sdk.ui.customization;

/**
 * Text settings every customization has; plain fields, so Gson copies them.
 */
public class Customization {

    private String textFontName;
    private String textColor;
    private int textFontSize;

    public String getTextFontName() {
        return textFontName;
    }

    public void setTextFontName(String textFontName) {
        this.textFontName = textFontName;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }
}
