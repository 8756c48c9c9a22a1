/*
 * Comparator whose ordering is chosen by a type code fixed at construction. Each code expects its
 * own element type and casts both arguments to it, so a list of the wrong type throws
 * ClassCastException. Most codes sort descending by comparing obj2 against obj; codes 4 and 6
 * compare obj against obj2 and so sort ascending.
 */
package unnamed;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;
import com.zenvovia.happy.look.ui.detail.bean.EpisodesAdjustConfig;
import com.zenvovia.happy.look.ui.detail.bean.OverallCompletionRateConfig;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class MultiComparator implements Comparator {
    public final int type;

    public MultiComparator(int i2) {
        this.type = i2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare;
        switch (this.type) {
            case 1:
                // compareValues ranks null below any value, so because the arguments are swapped,
                // an element with a null rate sorts after elements that have a rate.
                compare = ComparisonsKt.compareValues(((OverallCompletionRateConfig) obj2).getRate(), ((OverallCompletionRateConfig) obj).getRate());
                break;
            case 2:
                compare = ComparisonsKt.compareValues(((EpisodesAdjustConfig) obj2).getEpisodes(), ((EpisodesAdjustConfig) obj).getEpisodes());
                break;
            case 3:
                // Constructors with more parameters come first; for example, a two-argument
                // constructor sorts before a no-argument one.
                compare = ComparisonsKt.compareValues(((Constructor) obj2).getParameterTypes().length, ((Constructor) obj).getParameterTypes().length);
                break;
            case 4:
                compare = ((Comparable) obj).compareTo(obj2);
                break;
            case 5:
                compare = ComparisonsKt.compareValues(((DramaInfoItem) obj2).getCollect(), ((DramaInfoItem) obj).getCollect());
                break;
            case 6:
                compare = ComparisonsKt.compareValues(((DramaInfoItem) obj).getWatchedProgress(), ((DramaInfoItem) obj2).getWatchedProgress());
                break;
            case 8:
                compare = ComparisonsKt.compareValues((Float) ((Pair) obj2).getSecond(), (Float) ((Pair) obj).getSecond());
                break;
            case 9:
                androidx.core.util.Pair pair = (androidx.core.util.Pair) obj2;
                androidx.core.util.Pair pair2 = (androidx.core.util.Pair) obj;
                float floatValue = ((Float) pair.second).floatValue() - ((Float) pair2.second).floatValue();
                // Only the sign of the difference matters. For example, obj2 at 0.8 and obj at 0.5
                // gives 0.3 > 0, so the result is 1 and obj sorts after obj2. A NaN difference
                // gives 0.
                compare = floatValue > 0.0f ? 1 : floatValue < 0.0f ? -1 : 0;
                break;
            default:
                // Kinds 0 (ad providers), 7 (charsets) and those above 9 (zip entries) stand in
                // MultiComparatorLibraryParts (left out of the build).
                compare = 0;
                break;
        }
        return compare;
    }
}
