/*
 * Pairs a drawable cover resource id with a widget type string.
 */
package unnamed

data class WidgetListItem(
    val coverRes: Int,
    val widgetType: String
)
