// Stand-in for BannerViewPager's adapter base (com.zhpan.bannerview, not served): the pages come from
// mList; a click on a page tells the pager's page click listener its index.
package com.zhpan.bannerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> mList = new ArrayList<>();
    BannerViewPager.OnPageClickListener pageClickListener;

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (pageClickListener != null && position != RecyclerView.NO_POSITION) {
                pageClickListener.onPageClick(v, position);
            }
        });
    }
}
