/*
 * Immutable bundle of one player layer's views (root, player frame, subtitles, cover) plus a
 * large-layout flag.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.SubtitleView

data class PlayLayerView(
    val rootLayout: ViewGroup,
    val playerView: FrameLayout, val subtitleView: SubtitleView, val coverView: AppCompatImageView,
    val isLargeLayout: Boolean
)
