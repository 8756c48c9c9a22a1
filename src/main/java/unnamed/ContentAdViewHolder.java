/*
 * Holds the content ad view and root container of one ad row, looking both up once when the holder
 * is made so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.LinearContentAdView;

public final class ContentAdViewHolder extends RecyclerView.ViewHolder {

    public final LinearContentAdView contentAdView;
    public final ViewGroup rootView;

    public ContentAdViewHolder(View view) {
        super(view);
        // findViewById yields null if the layout lacks this ID.
        this.contentAdView = (LinearContentAdView) view.findViewById(R.id.content_ad_para);
        this.rootView = (ViewGroup) view.findViewById(R.id.root);
    }
}
