/*
 * Immutable pair of a drama id and its title, compared by value.
 */
package unnamed

data class DramaInfo(val dramaId:String, val dramaTitle:String) {
}
