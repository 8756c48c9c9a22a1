/*
 * Themed Dialog that holds a public title string, which this class itself never reads.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class TitleDialog extends Dialog {
    public String title;

    public TitleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
