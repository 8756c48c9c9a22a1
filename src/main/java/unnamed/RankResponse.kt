/*
 * Gson model of a rank reply; placeList is null when place_list is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RankResponse(
    @SerializedName("place_list") val placeList: List<Place>?
) {
    override fun toString(): String = "RankResp(placeList=$placeList)"
}
