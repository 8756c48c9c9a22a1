/*
 * RecyclerView holder whose findViewById keeps each found child in a SparseArray keyed by id, so
 * repeated binds skip searching the item view tree.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewCacheHolder extends RecyclerView.ViewHolder {
    public final SparseArray viewCache = new SparseArray();

    public ViewCacheHolder(View itemView) {
        super(itemView);
    }

    // looks a child view up once and caches it by id
    public final View findViewById(int viewId) {
        SparseArray cache = this.viewCache;
        View v = (View) cache.get(viewId);
        // An id that is not found stores null, which reads as a miss again, so that id is searched
        // for on every call.
        if (v == null) {
            v = this.itemView.findViewById(viewId);
            cache.put(viewId, v);
        }
        return v;
    }
}
