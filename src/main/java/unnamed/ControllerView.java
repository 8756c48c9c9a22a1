/*
 * Gives one feed page's controls as typed fields, so callers reach each view without looking it
 * up. The class is abstract: a subclass finds the views and passes them to the constructor, which
 * stores each one once in a public final field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.SubtitleView;

import com.zenvovia.happy.look.ui.media3play.VideoLoadingBarView;
import com.zenvovia.happy.look.ui.views.VideoSeekBar;

/**
 * Data binding for video_list_exoplay_control_layout, one page of the Shorts feed (DramaPlayerBinding
 * is its implementation; the feed player moves its PlayerView into playerView).
 */
public abstract class ControllerView extends ViewDataBinding {
    public final LinearLayout EpisodeLayout;
    /**
     * In this class the field name SubtitleView wins over the type name wherever both could be
     * meant, so static members of the media3 SubtitleView type need their full name here.
     */
    public final SubtitleView SubtitleView;
    public final TextView bottomDramaTitle;
    public final ImageView collectImg;
    public final ConstraintLayout controlLayout;
    public final AppCompatImageView coverIv;
    public final TextView dramaEpisodeTv;
    public final ConstraintLayout dramaInfoNewLayout;
    public final VideoLoadingBarView loadingLayout;
    public final AppCompatImageView playIv;
    public final FrameLayout playerView;
    public final VideoSeekBar progressBar;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tvEpisode;

    /**
     * Arguments are matched by position, and several share a type (three ConstraintLayouts, two
     * AppCompatImageViews, two TextViews), so a caller that swaps two of them still compiles but
     * binds the wrong views.
     */
    public ControllerView(DataBindingComponent bindingComponent, View root, LinearLayout episodeLayout, SubtitleView subtitleView, TextView bottomDramaTitle, ImageView collectImg, ConstraintLayout controlLayout, AppCompatImageView coverIv, TextView dramaEpisodeTv, ConstraintLayout dramaInfoNewLayout, VideoLoadingBarView loadingLayout, AppCompatImageView playIv, FrameLayout playerView, VideoSeekBar progressBar, ConstraintLayout rootLayout, AppCompatTextView tvEpisode) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields.
        super((Object) bindingComponent, root, 0);
        this.EpisodeLayout = episodeLayout;
        this.SubtitleView = subtitleView;
        this.bottomDramaTitle = bottomDramaTitle;
        this.collectImg = collectImg;
        this.controlLayout = controlLayout;
        this.coverIv = coverIv;
        this.dramaEpisodeTv = dramaEpisodeTv;
        this.dramaInfoNewLayout = dramaInfoNewLayout;
        this.loadingLayout = loadingLayout;
        this.playIv = playIv;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.tvEpisode = tvEpisode;
    }
}
