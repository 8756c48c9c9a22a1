/*
 * Holds the paging, selection, download and display fields of one entry, plus a filter buffer that
 * starts collapsed with four empty lists and no selection.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigHolder {
    public final ListBuffers filterOptions;
    public boolean hasMore;
    public int pageCount;
    public int pageIndex;
    public boolean isSelected;
    public boolean downloaded;
    public String title;
    public String description;
    public String coverUrl;
    public String url;

    public ConfigHolder() {
        ListBuffers buffers = new ListBuffers();
        buffers.expanded = false;
        // -1 means no filter entry is selected yet.
        buffers.selectedIndex = -1;
        buffers.primaryList = new ArrayList<>();
        buffers.secondaryList = new ArrayList<>();
        buffers.tertiaryList = new ArrayList<>();
        buffers.quaternaryList = new ArrayList<>();
        filterOptions = buffers;
        new ArrayList<>();
        pageIndex = 1;
    }
}
