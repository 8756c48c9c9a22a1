/*
 * Returns null as the notification content text for any adapter and player, ignoring both
 * arguments.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public abstract class MediaDescriptionProvider {

	public static CharSequence getContentText(PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, Player player) {
		return null;
	}
}
