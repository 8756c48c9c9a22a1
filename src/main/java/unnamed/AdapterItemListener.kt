package unnamed

/**
 * The My List adapter's collect listener (CollectionListAdapter.collectListener), set by
 * DramaListFragment; kind 1 is the My List tab. The adapter keeps it and nothing in it calls it.
 */
class AdapterItemListener(val fragment: DramaListFragment, val kind: Int)
