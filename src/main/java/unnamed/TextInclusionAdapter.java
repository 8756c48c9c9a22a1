/*
 * Wraps a two-argument Kotlin function as an Android Layout.TextInclusionStrategy, passing the
 * function and both rectangles of each query to AndroidLayoutApi34.a and returning its boolean.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

import kotlin.jvm.functions.Function2;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {

    public final Function2 segmentCheck;

    public TextInclusionAdapter(Function2 function2) {
        segmentCheck = function2;
    }

    @Override
    public final boolean isSegmentInside(
            RectF rectF,
            RectF rectF2
    ) {
        return AndroidLayoutApi34.a(
                segmentCheck,
                rectF,
                rectF2
        );
    }
}
