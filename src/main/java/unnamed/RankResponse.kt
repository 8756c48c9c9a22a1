package unnamed

import com.google.gson.annotations.SerializedName
import com.zenvovia.happy.look.net.entity.PlacementItem

/**
 * placeList is null when "place_list" is absent, so callers must check.
 */
data class RankResponse(
    @SerializedName("place_list") val placeList: List<PlacementItem>?
) {
    override fun toString(): String = "RankResp(placeList=$placeList)"
}
