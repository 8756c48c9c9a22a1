/*
 * Window-embedding predicate that checks a split placeholder rule against either an Activity (type
 * 0) or an Intent (any other type). It delegates to EmbeddingAdapter methods d and i respectively.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.extensions.core.util.function.Predicate;

public final class SplitRulePredicate implements Predicate {
    public final int type;
    public final SplitPlaceholderRule rule;

    public SplitRulePredicate(SplitPlaceholderRule splitPlaceholderRule, int i2) {
        this.type = i2;
        this.rule = splitPlaceholderRule;
    }

    @Override // androidx.window.extensions.core.util.function.Predicate
    public final boolean test(Object obj) {
        SplitPlaceholderRule splitPlaceholderRule = this.rule;
        switch (this.type) {
            case 0:
                // The argument's runtime type must match the type code; otherwise the cast throws
                // ClassCastException.
                return EmbeddingAdapter.d(splitPlaceholderRule, (Activity) obj);
            default:
                return EmbeddingAdapter.i(splitPlaceholderRule, (Intent) obj);
        }
    }
}
