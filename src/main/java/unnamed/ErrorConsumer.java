/*
 * Callback that receives one item chosen for detail playback.
 */
package unnamed;

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay;

public interface ErrorConsumer {
    void onDetailPlay(DetailItemForPlay detailItemForPlay);
}
