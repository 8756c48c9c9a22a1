/*
 * Tests current window metrics against a split rule for activity embedding, with kind choosing
 * whether the rule is a placeholder rule or a pair rule.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.extensions.core.util.function.Predicate;

public final class WindowPredicate implements Predicate {
    public final int kind;
    public final SplitRule rule;
    public final Context context;

    public WindowPredicate(SplitRule splitRule, Context context, int kind) {
        this.kind = kind;
        this.rule = splitRule;
        this.context = context;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        // Kind 0 needs a SplitPlaceholderRule and any other kind a SplitPairRule; a rule of the
        // other type fails the cast with ClassCastException. The answer comes from
        // EmbeddingAdapter.b or g.
        switch (kind) {
            case 0:
                SplitPlaceholderRule splitPlaceholderRule = (SplitPlaceholderRule) this.rule;
                return EmbeddingAdapter.b(splitPlaceholderRule, this.context, windowMetrics);
            default:
                SplitPairRule splitPairRule = (SplitPairRule) this.rule;
                return EmbeddingAdapter.g(splitPairRule, this.context, windowMetrics);
        }
    }
}
