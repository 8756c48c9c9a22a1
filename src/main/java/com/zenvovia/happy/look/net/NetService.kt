/*
 * Declares the app's HTTP API as a Retrofit interface: each suspend method maps to one endpoint,
 * with @Query values sent in the URL and @Body objects serialized as the request body. The nested
 * data classes are those bodies plus a few response shapes, and every one of them implements
 * BaseIgnore. Every method but getHomeListData wraps its result in HttpResponse. Many catalog,
 * search and rank reads add a Cache-Control max-age request header, while the login, user,
 * favorite, history and task calls carry none.
 */
package com.zenvovia.happy.look.net

import com.zenvovia.happy.look.login.UserResBean
import com.zenvovia.happy.look.net.entity.AttrRes
import com.zenvovia.happy.look.net.entity.DramaCollectInfoItem
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.net.entity.PlacementInfo
import com.zenvovia.happy.look.net.entity.RecommendListResponse
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import com.zenvovia.happy.look.ui.detail.bean.DramaChapterInfo
import com.zenvovia.happy.look.ui.detail.recommend.bean.TopNResponseWrap
import com.zenvovia.happy.look.utils.recommend.PopularRecommendResponse
import com.shorts.wave.drama.ui.search.bean.SearchBean
import com.shorts.wave.drama.ui.search.bean.SearchHotPlayBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.RankResponse
import unnamed.TaskItem
import unnamed.TaskListRequest
import unnamed.TaskRefreshResp
import unnamed.TaskStartRequest
import unnamed.CommonResponse

/**
 * Retrofit builds the implementation at runtime, and every method is suspend, so callers must
 * invoke them from a coroutine.
 */
interface NetService {

    @POST("/login/anonymous")
    suspend fun loginAnonymously(@Body req: ReqLogin): HttpResponse<UserResBean>

    /**
     * Every property has a default, so ReqLogin() alone is a valid body; attribution_type is the
     * only field whose default is not empty.
     */
    data class ReqLogin(
        val device_type: String = "",
        val source_channel: String = "",
        val attribution_id: String = "",
        val attribution_type: String = "adjust",
        val campaign: String = "",
        val afid: String = "",
        val token: String = ""
    ) : BaseIgnore

    /**
     * The refresh token travels in a JSON body rather than a query parameter, and the result is
     * read as the generic CommonResponse.
     */
    @POST("/login/refresh_token")
    suspend fun refreshToken(@Body token: RefreshToken): HttpResponse<CommonResponse>

    /**
     * An empty default lets the class be built without a token, so callers must fill refresh_token
     * before sending.
     */
    data class RefreshToken(val refresh_token: String = "") : BaseIgnore

    /**
     * With max-age=300, a cache that honors request directives may answer from a stored page up to
     * five minutes old, so new dramas can appear late.
     */
    @GET("/v3/all")
    @Headers("Cache-Control: max-age=300")
    suspend fun getAllDramas(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpResponse<List<DramaInfoItem>>

    @GET("/v3/discover")
    @Headers("Cache-Control: max-age=300")
    suspend fun getDiscover(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpResponse<PlacementInfo>

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's own path rather than the host root.
     */
    @GET("v3/discover/iaa_ab")
    @Headers("Cache-Control: max-age=300")
    suspend fun getIaaAbDiscover(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpResponse<PlacementInfo>

    @GET("/v3/onboarding")
    @Headers("Cache-Control: max-age=300")
    suspend fun getOnboarding(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpResponse<PlacementInfo>

    /**
     * The 30-second max-age is much shorter than the five minutes used for the other catalog
     * lists.
     */
    @GET("/v3/dubbed_list")
    @Headers("Cache-Control: max-age=30")
    suspend fun getDubbedList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpResponse<DubbedInfo>

    /**
     * word is URL-encoded by Retrofit, and identical words within 60 seconds may be served from
     * cache.
     */
    @GET("v1/search")
    @Headers("Cache-Control: max-age=60")
    suspend fun searchDrama(@Query("word") word: String): HttpResponse<List<SearchBean>>

    @GET("v1/search/hotplay")
    suspend fun getHotPlaySearch(): HttpResponse<List<SearchHotPlayBean>>

    @GET("v1/search/trending")
    suspend fun getSearchTrending(): HttpResponse<List<SearchBean>>

    @GET("v1/search/hotrecomm")
    @Headers("Cache-Control: max-age=180")
    suspend fun getHotRecommendSearch(): HttpResponse<List<SearchBean>>

    /** Answers {code, msg, result} itself, not the HttpResponse wrapper. */
    @GET("/v3/home_list")
    suspend fun getHomeListData(@Query("page") page: Int): HomeListResponse?

    data class HomeListResponse(
        var code: Int = -1,
        var msg: String? = "",
        var result: HomeListResult = HomeListResult(),
        var placeName: String = ""
    ) : BaseIgnore

    /**
     * The defaults describe one empty page (page 1 of 1, total 0), which is also what
     * HomeListResponse starts with before any data is filled in.
     */
    data class HomeListResult(
        var list: List<DramaInfoItem> = emptyList(),
        var page: Int = 1,
        var page_count: Int = 1,
        var total: Int = 0
    ) : BaseIgnore

    /**
     * At 3600 seconds, this rank can be up to an hour old when served from cache.
     */
    @GET("/v3/play_rank")
    @Headers("Cache-Control: max-age=3600")
    suspend fun getPlayRank(): HttpResponse<PopularRecommendResponse>

    @GET("/v3/discover/rank/all")
    @Headers("Cache-Control: max-age=180")
    suspend fun getRankAll(): HttpResponse<RankResponse>

    @GET("/v3/best_new_iaa")
    @Headers("Cache-Control: max-age=30")
    suspend fun getBestNewIaa(): HttpResponse<DubbedInfo>

    @POST("/user/fav")
    suspend fun addFavorite(@Body bean: CollectBean): HttpResponse<CommonResponse>

    /**
     * Removal needs only drama_id, while addFavorite also sends chapter_index and progress through
     * CollectBean.
     */
    @POST("/user/unfav")
    suspend fun removeFavorite(@Body bean: AddCollectBean): HttpResponse<CommonResponse>

    data class AddCollectBean(val drama_id: String) : BaseIgnore

    @GET("/v3/recom_list")
    suspend fun getRecommendList(
        @Query("reset") reset: Int?,
        @Query("current_chapter") currentChapter: String?
    ): HttpResponse<RecommendListResponse>

    /**
     * drama_id, chapter_id and auto_pay all form part of the cache key, so changing auto_pay
     * forces a separate request.
     */
    @GET("/v1/noval/drama/chapter/detail")
    @Headers("Cache-Control: max-age=600")
    suspend fun getChapterDetail(
        @Query("drama_id") dramaId: String,
        @Query("chapter_id") chapterId: String,
        @Query("auto_pay") autoPay: Int
    ): HttpResponse<DramaChapterInfo>

    @GET("/user/my_fav")
    @Headers("Cache-Control: max-age=300")
    suspend fun getMyFavorites(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpResponse<List<DramaCollectInfoItem>>

    /**
     * All records are batched into a single POST to uploadWatchHistory.
     */
    data class HisInfoUploadBody(
        val records: List<HisInfoUploadBodyItem>
    ) : BaseIgnore

    /**
     * progress and updated_at are Long, so callers must not narrow them to Int.
     */
    data class HisInfoUploadBodyItem(
        val chapter_id: String,
        val chapter_index: Int,
        val chapters_total: Int,
        val drama_id: String,
        val drama_int_id: Int,
        val progress: Long,
        val updated_at: Long
    ) : BaseIgnore

    @POST("/v1/user/update/watch_histroy")
    suspend fun uploadWatchHistory(@Body body: HisInfoUploadBody): HttpResponse<Any?>

    @GET("/v3/topn_v1_1")
    suspend fun getTopN(): HttpResponse<TopNResponseWrap>

    /**
     * max-age=86400 is the longest here, so a chapter page may be served from cache for a full
     * day.
     */
    @GET("/v1/drama/chapter/list")
    @Headers("Cache-Control: max-age=86400")
    suspend fun getChapterList(
        @Query("drama_id") dramaId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): HttpResponse<List<DramaEpisodeInfoForB>>

    /**
     * list is mutable and defaults to empty, and is_more signals whether another page exists.
     */
    data class DubbedInfo(
        var is_more: Boolean = false,
        var list: MutableList<DramaInfoItem> = mutableListOf()
    ) : BaseIgnore

    /**
     * progress is an Int here, unlike the Long progress in HisInfoUploadBodyItem.
     */
    data class CollectBean(
        val drama_id: String,
        val chapter_index: Int,
        val progress: Int,
    ) : BaseIgnore

    @GET("/user/info")
    suspend fun getUserInfo(): HttpResponse<UserResBean>

    @GET("/user/delete")
    suspend fun deleteUser(): HttpResponse<Any?>

    /**性别上报*/
    data class GenderReq(
        val gender: String
    ) : BaseIgnore

    @POST("/user/update/info")
    suspend fun updateGender(@Body req: GenderReq): HttpResponse<UserResBean>

    /**
     * Like ReqLogin, this class defaults attribution_type to adjust and every other field to
     * empty.
     */
    data class AttributBean(
        val attribution_type: String = "adjust",
        val attribution_id: String = "",
        val firebase_id: String = "",
        val afid: String = ""
    ) : BaseIgnore

    /**归因上报*/
    @POST("/user/attr/report")
    suspend fun reportAttribution(@Body body: AttributBean): HttpResponse<AttrRes>

    /** 独立任务列表 */
    @POST("/task/v2/independent/list")
    suspend fun getIndependentTaskList(@Body request: TaskListRequest): HttpResponse<List<TaskItem>>

    /** 开始独立任务 */
    @POST("/task/v2/independent/start")
    suspend fun startIndependentTask(@Body request: TaskStartRequest): HttpResponse<Any?>

    /** 刷新独立任务 */
    @POST("/task/v2/independent/refresh")
    suspend fun refreshIndependentTask(@Body request: TaskStartRequest): HttpResponse<TaskRefreshResp>
}
