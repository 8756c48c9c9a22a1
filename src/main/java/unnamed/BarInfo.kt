/*
 * Holds a bar entry's name with its selected and unselected icon resource ids.
 */
package unnamed

internal data class BarInfo(val name: String, val selectedIconId: Int, val unSelectedIconId: Int)
