/*
 * Defers a call with a key and a value to run later; kind picks the target.
 */
package unnamed;

import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

public final class DelayedCallTask implements Runnable {
    public final int kind;
    public final String key;
    public final String value;

    public DelayedCallTask(String str, String str2, int kind) {
        this.kind = kind;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String str = this.key;
        String str2 = this.value;
        // Kind 0 goes to ViewOnClickListener.Companion.a and any other kind to UserDataStore.a,
        // both with key then value, in the order given to the constructor.
        switch (kind) {
            case 0:
                ViewOnClickListener.Companion.a(str, str2);
                return;
            default:
                UserDataStore.a(str, str2);
                return;
        }
    }
}
