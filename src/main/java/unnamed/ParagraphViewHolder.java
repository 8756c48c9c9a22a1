/*
 * Holds the views of one paragraph row in a RecyclerView. The constructor looks up the title, root
 * layout, spacer and content views once so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.LinearContentView;

public final class ParagraphViewHolder extends RecyclerView.ViewHolder {
    public final LinearContentView contentView;
    public final View rootLayout;

    public final TextView titleView;
    public final View spaceView;

    public ParagraphViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.title_tv);
        this.rootLayout = itemView.findViewById(R.id.root_layout);
        this.spaceView = itemView.findViewById(R.id.space);
        // The field type is LinearContentView, so the content_para view in the layout must be that
        // class.
        this.contentView = itemView.findViewById(R.id.content_para);
    }
}
