package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder for BaseItemAdapter: finds each view once and sets texts by view id. */
public class SimpleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /** The row's root view. */
    public View getItemRoot() {
        return itemView;
    }

    public SimpleViewHolder setText2(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }
}
