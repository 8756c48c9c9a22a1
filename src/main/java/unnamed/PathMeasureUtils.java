/*
 * A default-argument bridge for PathMeasure.getSegment. Bit 8 of mask means startWithMoveTo was
 * left out, so true is used in its place; for example, mask 8 with false passed sends true. A
 * non-null marker is rejected with UnsupportedOperationException.
 */
package unnamed;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;

public abstract class PathMeasureUtils {
    public static boolean getSegmentOrDefault(PathMeasure $this, float startDistance, float stopDistance, Path destination, boolean startWithMoveTo, int mask, Object defaultsMarker) {
        boolean z;
        if(defaultsMarker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSegment");
        PathMeasure pathMeasure = $this;
        float f = startDistance;
        float f1 = stopDistance;
        Path path = destination;
        if((mask & 8) != 0) {
            z = true;
        } else {
            z = startWithMoveTo;
        }
        return pathMeasure.getSegment(f, f1, path, z);
    }
}
