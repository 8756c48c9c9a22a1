package unnamed;

import android.graphics.Color;

/** The reader's page themes (ReaderUtils stores the chosen one): page colour and text colour. */
public enum ReadTheme {
    night_mode("#1F2226", "#9A9FA5"),
    white_mode("#FFFFFF", "#333333"),
    green_mode("#CDE7CF", "#333333"),
    yellow_mode("#F5EBD2", "#333333");

    public final int backgroundColor;
    public final int textColor;

    ReadTheme(String background, String text) {
        this.backgroundColor = Color.parseColor(background);
        this.textColor = Color.parseColor(text);
    }

    public int backgroundColor() {
        return backgroundColor;
    }

    public int textColor() {
        return textColor;
    }
}
