package unnamed;

import java.nio.charset.Charset;
import java.util.Comparator;

/**
 * The kinds that stood merged in MultiComparator (built, with the app's orderings) and do not
 * compile: the ad providers' order by a cached value that BaseAdLoader2 lacks (CachedAdItems),
 * ktor-io's charset order (CharsetUtils) and Okio's zip entry order (FileEntry).
 */
public final class MultiComparatorLibraryParts implements Comparator {
    public final int type;

    public MultiComparatorLibraryParts(int i2) {
        this.type = i2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare;
        switch (this.type) {
            case 0:
                AdProvider adProvider = (AdProvider) obj;
                AdProvider adProvider2 = (AdProvider) obj2;
                compare = 0;
                try {
                    // The operands are swapped, so a larger CachedAdItems sorts first. Any
                    // exception, including a failed cast, makes the two count as equal (0).
                    double d = ((BaseAdLoader2) adProvider2).CachedAdItems;
                    BaseAdLoader2 baseAdLoader2 = (BaseAdLoader2) adProvider;
                    compare = Double.compare(d, baseAdLoader2.CachedAdItems);
                    break;
                } catch (Exception unused) {
                    break;
                }
            case 7:
                compare = ComparisonUtils.compare(CharsetUtils.normalize((Charset) obj), CharsetUtils.normalize((Charset) obj2));
                break;
            default:
                // Any type above 9 falls here and compares FileEntry paths in ascending order.
                compare = ComparisonUtils.compare(((FileEntry) obj).path, ((FileEntry) obj2).path);
                break;
        }
        return compare;
    }
}
