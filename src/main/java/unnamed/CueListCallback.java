/*
 * Wraps one list for two callback roles: as a player listener event it hands the list to onCues,
 * and as a download callback it passes the list, together with the downloaded file, to the a call.
 */
package unnamed;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.File;
import java.util.List;

public final class CueListCallback implements ListenerSet.Event, FileDownloadTask.Callback {
    public final List cues;

    public CueListCallback(List list) {
        this.cues = list;
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onCues(this.cues);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a(this.cues, file);
    }
}
