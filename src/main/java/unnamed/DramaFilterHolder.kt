package unnamed

/**
 * A Home row adapter as DramaItemClickListener's kind 7 reads it (DramaAdapter,
 * DramaListAdapter, GridAdapter):
 * the row's place, logged as "type" and handed on, and its click callback.
 */
interface DramaFilterHolder {
    val statDescription: String
    val listener: DramaItemCallback?
}
