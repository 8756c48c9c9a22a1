package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

/**
 * The process-wide context holder (getInstance) whose output map holds a tab row's (TextView,
 * value) pairs for updateSelection. Its library roles (RenderScript blur, Glide's active
 * resources, OneSignal's pending tasks) and an AppLovin show session of another version stand in
 * BlurTaskManagerLibraryParts.
 */
public class BlurTaskManager {
    /**
     * Process-wide instance; only createInstance writes it, always under the class lock.
     */
    public static BlurTaskManager instance = null;
    // the context (AdReporter reads it as appContext)
    public Object appContext;
    // unset here
    public Object engine;
    // selection map
    public Object output;

    public BlurTaskManager() {
    }

    /**
     * This is the selection-map role: output becomes an empty map and appContext holds the context.
     * Calls after the first do nothing.
     */
    public static void createInstance(Context context) {
        synchronized (BlurTaskManager.class) {
            if (instance == null) {
                BlurTaskManager blurTaskManager = new BlurTaskManager();
                blurTaskManager.engine = null;
                blurTaskManager.output = new HashMap();
                blurTaskManager.appContext = context;
                instance = blurTaskManager;
            }
        }
    }

    /**
     * Once the instance exists, the context argument is ignored.
     */
    public static BlurTaskManager getInstance(Context context) {
        synchronized (BlurTaskManager.class) {
            if (instance == null) {
                createInstance(context);
            }
        }
        return instance;
    }

    /**
     * Each map value is a (TextView, Number) pair. Only views whose number is exactly f become
     * selected, and all others are deselected.
     */
    public void updateSelection(float f) {
        Collection values = ((Map) this.output).values();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            ((TextView) pair.getFirst()).setSelected(((Number) pair.getSecond()).floatValue() == f);
        }
    }
}
