/*
 * Multi-type list adapter for book-mall entries that maps every entry to item type 1 and registers
 * a single book item provider that carries the tab title.
 */
package unnamed;

import android.content.Context;

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity;

import java.util.List;

public final class BookMallAdapter extends ProviderMultiAdapter {
    public Context context;
    public String tabTitle;

    public BookMallAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final int getItemType(Object obj) {
        // The cast throws ClassCastException for items that are not DetailBean, even though the
        // returned type is fixed.
        BookMallEntity.DetailBean detailBean = (BookMallEntity.DetailBean) obj;
        return 1;
    }

    @Override
    public final void addItemProviders() {
        ProviderRegistry registry = this.providerRegistry;
        BookItemProvider provider = new BookItemProvider();
        // The title is copied at registration, so tabTitle must be set before addItemProviders
        // runs; reassigning it later does not reach the provider.
        provider.tabTitle = this.tabTitle;
        registry.register(provider);
    }
}
