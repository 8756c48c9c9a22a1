/*
 * Reads an optional pageId from JSON, left null when the key is absent.
 */
package unnamed

import org.json.JSONObject

open class PageInfo(jsonObject: JSONObject) {
    val pageId: String? = jsonObject.optString("pageId", null)

    init {
        jsonObject.optString("pageIndex", null)
    }
}
