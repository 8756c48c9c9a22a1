/*
 * Maps a RecyclerView's positions onto an optional header row, the items list and an optional
 * footer row, and hands item rows to the subclass. getItemViewType picks the row kind from the
 * position. onCreateViewHolder either wraps the shared header or footer LinearLayout or asks
 * onCreateDefaultViewHolder for an item row. onBindViewHolder turns the position into an items
 * index before calling convert. onCreateViewHolder stores context and layoutInflater, which
 * onCreateDefaultViewHolder then uses, so those fields are only set once the first holder has been
 * created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter: each item is bound by convert() into a row inflated from the layout the subclass
 * names (or the one onCreateDefaultViewHolder makes for its view type); an optional header row and
 * footer row hold views added above and below the items, and a tap on an item goes to
 * onItemClickListener with the item's position.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<SimpleViewHolder> {
    /**
     * Types returned by getDefaultItemViewType must differ from these two values, or their rows
     * would be treated as header or footer and never bound.
     */
    public static final int HEADER_VIEW = 0x10000111;
    public static final int FOOTER_VIEW = 0x10000333;

    public final int mLayoutResId;
    public Context context;
    public LayoutInflater layoutInflater;
    /**
     * Never null after construction or setItems; the caller's list object is kept as it is, so
     * later changes to it show only after a notify call.
     */
    public List items;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    public ItemClickListener3 onItemClickListener;

    public BaseItemAdapter(int layoutResId, List list) {
        this.mLayoutResId = layoutResId;
        this.items = list == null ? new ArrayList() : list;
    }

    public abstract void convert(SimpleViewHolder holder, Object item);

    /** Shows list in place of the items shown so far (null shows none). */
    public void setItems(List list) {
        this.items = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    public void setData(List list) {
        setItems(list);
    }

    public List getDataList() {
        return items;
    }

    public int getHeaderLayoutCount() {
        // All header views share one row, so this is 0 or 1: three addHeaderView calls still give
        // 1 and shift every item down by one position.
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View view) {
        // The container is made on the first call with match-parent width (-1) and wrap-content
        // height (-2); the first added view turns the header count from 0 to 1.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        headerLayout.addView(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(view.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        footerLayout.addView(view);
        notifyDataSetChanged();
    }

    /** The view type of the item at a position in items. */
    public int getDefaultItemViewType(int position) {
        return 0;
    }

    public SimpleViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return createHolder(layoutInflater.inflate(mLayoutResId, parent, false));
    }

    public SimpleViewHolder createHolder(View view) {
        return new SimpleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // For example, a header with views, 5 items and no footer give 6 rows.
        return getHeaderLayoutCount() + items.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        // With header count 1 and 5 items, position 0 is the header, 1 to 5 map to items 0 to 4,
        // and 6 is the footer.
        if (position - header >= items.size()) {
            return FOOTER_VIEW;
        }
        return getDefaultItemViewType(position - header);
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        layoutInflater = LayoutInflater.from(context);
        // The same header or footer LinearLayout is reused for every holder of that type, and a
        // view can have only one parent, so it is detached from its former one first.
        View fixed = viewType == HEADER_VIEW ? headerLayout : viewType == FOOTER_VIEW ? footerLayout : null;
        if (fixed != null) {
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return createHolder(fixed);
        }
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW) {
            return;
        }
        // Converts the adapter position into an index in items by skipping the header row.
        int index = position - getHeaderLayoutCount();
        if (onItemClickListener != null) {
            // The position is read when the tap happens, so it stays correct after items shift
            // without a rebind.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this, v,
                    holder.getBindingAdapterPosition() - getHeaderLayoutCount()));
        }
        convert(holder, items.get(index));
    }
}
