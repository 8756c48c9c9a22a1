/*
 * Static no-op bodies for each DownloadManager.Listener callback. Each takes the listener and the
 * manager as its first two arguments, and calling any of them has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

public abstract class DownloadListeners {
	public static void onInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {
	}

	/**
	 * exception is the download's final failure, or null when there is none.
	 */
	public static void onDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Download download, Exception exception) {
	}

	public static void onDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {
	}

	public static void onIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {
	}

	public static void onRequirementsStateChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int reasons) {
	}

	public static void onWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean waitingForRequirements) {
	}

	public static void onDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean downloadsPaused) {
	}
}
