package unnamed

import com.google.gson.annotations.SerializedName

/** One rank list of /v3/discover/rank/all: its name (the Rank page's sub tab) and its dramas. */
data class Place(
    @SerializedName("name") val name: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("list") val list: List<DramaRankItem> = listOf()
)
