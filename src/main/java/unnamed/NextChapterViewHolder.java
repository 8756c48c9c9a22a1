/*
 * Row holder that looks up the next-chapter image and the VIP-zone view once, at construction, so
 * binding code reuses them; either field is null if the inflated layout lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class NextChapterViewHolder extends RecyclerView.ViewHolder {

    public final ImageView nextChapterImage;
    public final View gotoVipZone;

    public NextChapterViewHolder(View itemView) {
        super(itemView);
        nextChapterImage = itemView.findViewById(R.id.next_chapter_iv);
        gotoVipZone = itemView.findViewById(R.id.goto_vip_zone);
    }
}
