/*
 * Declares the app's HTTP API as a Retrofit service interface, together with the request-body
 * classes its POST methods send. Most methods return an RxJava Observable that makes the call once
 * subscribed, while getRecommendBook, getTagMap and getBookInfo are suspend functions that return
 * the parsed body directly. GET methods put ids, pages and sizes into the path or query string,
 * and POST methods take one nested params class as the @Body. Most params classes stamp ts with
 * epoch seconds when constructed, but the login, bind and order classes leave ts at 0 for the
 * caller to fill in. Many GETs send a Cache-Control request header whose max-age caps how old a
 * cached reply may be.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.common.net.api

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LockChapterEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.NnLockEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.PrimaryUser
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.RecommendBookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.SessionToken
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorInfoEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookChapterEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookChapterProgressEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailInfo
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookMallEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookShelfListNetEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookShelfNewEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ClassifyEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.CommentListEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.DetailEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.EmptyEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.EmptyListEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.FreeAdsEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.HomeTabEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.InviteEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.InviteRankEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.LeaderBoardListEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.LibBookCityEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.LikeAuthorCountEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.LikeBookChapterCountEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.LikeBookDetailCountEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.NotifyReadStatus
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.NotifyReplysEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.RankEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ReadProgressEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.RecommendListNetEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ReplyEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ReplyListEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.SearchEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.SearchLenovoResultEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.SearchResultEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.TagEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.TagsBookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.TopBookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.UserTagEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.ZanRankEntity

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Observable

/**
 * Retrofit creates the implementation at runtime. A relative path that starts with "/" replaces
 * the base URL's path, and one without a leading slash resolves against the base URL's path, so
 * "user/book_shelf" and "/user/tong_rank" can land under different prefixes.
 */
interface BookService {

    /**
     * An Observable method built by Retrofit's RxJava adapter sends nothing until subscribed. It
     * then emits one parsed body and completes, or it signals onError when the HTTP status is not
     * 2xx or the transport fails.
     */
    @GET("/v1/categories")
    fun bookClassify(): Observable<ClassifyEntity>

    @GET("/v1/rank_book_author")
    fun getRank(): Observable<RankEntity>

    @POST("/e/search_record")
    fun searchRecord(@Body params: SearchParams?): Observable<EmptyEntity>

    /**
     * The result is the raw ResponseBody, so no converter parses it and the subscriber must read
     * and close it. Because Accept-Encoding is set by hand here, OkHttp does not add or undo gzip
     * on its own, and a compressed reply stays compressed unless other code decodes it. A null
     * bookId or chapterid makes Retrofit throw when it builds the request, because path values
     * cannot be null.
     */
    @GET("/content/{bookId}/{chapterid}")
    @Headers("Accept-Encoding: gzip, deflate","Content-Type: application/json;charset=utf-8","Accept: application/json","Cache-Control:private,max-age=86400")
    fun bookContent(@Path("bookId") bookId: String?,@Path("chapterid") chapterid :String?): Observable<ResponseBody>


    /**
     * Here max-age=86400 is 24 hours, so a cached chapter list up to a day old is acceptable.
     */
    @GET("/v1/chapters/{bookId}")
    @Headers("Cache-Control:private,max-age=86400")
    fun bookChapters(@Path("bookId") bookId: String?): Observable<BookChapterEntity>

    @GET("/v1/detail/{bookId}")
    @Headers("Cache-Control:private,max-age=86400")
    fun bookInfo(@Path("bookId") bookId: String?)
            : Observable<BookDetailEntity>

    /**
     * Uses the same 24-hour max-age as bookInfo and bookChapters.
     */
    @GET("/v1/recommend_audio/{bookId}")
    @Headers("Cache-Control:private,max-age=86400")
    fun getRecommend_audio(@Path("bookId") bookId: String?)
            : Observable<RecommendListNetEntity>


    /**
     * With encoded = true, url is inserted as given, so it may hold slashes. For example, url
     * "a/b" with finished "1" and page "2" gives /v1/booklist/a/b/finished/1/page/2. A null
     * wordCount or sortBy drops that query parameter.
     */
    @GET("/v1/booklist/{url}/finished/{finished}/page/{page}")
    fun newBookList(
            @Path("url", encoded = true) url: String?,
            @Path("finished") finished: String?,
            @Path("page") page: String?,
            @Query("word_count", encoded = true) wordCount: String?,
            @Query("sort_by") sortBy: String?,
    ): Observable<BookEntity>

    @GET("/v1/new_list/page/{page}")
    fun booknewmorelist(
        @Path("page") page: String?,
    ): Observable<BookEntity>

    /**
     * A null keyword leaves out k entirely rather than sending an empty value.
     */
    @GET("/v1/search_suggest")
    fun searchLenovoWords(@Query("k") keyword: String?): Observable<SearchLenovoResultEntity>

    @GET("/v1/search_ex")
    fun searchBooks(@Query("k") keyword: String?): Observable<SearchResultEntity>

    @GET("/v1/author/{author}")
    fun getAuthor(@Path("author") author: String?): Observable<AuthorInfoEntity>

    /**
     * Here max-age=1800 is 30 minutes. The path key is "author" even though the Kotlin parameter
     * is named authorName.
     */
    @GET("/v1/author_book/{author}")
    @Headers("Cache-Control:private,max-age=1800")
    fun getAuthorBook(@Path("author") authorName: String?): Observable<AuthorBookEntity>

    /**
     * This path has no leading slash, so it resolves under the base URL's path.
     */
    @GET("user/book_shelf")
    fun getBookShelfList(): Observable<BookShelfListNetEntity>

    @POST("user/book_shelf")
    fun addBookShelf(@Body params:AddBookParams?): Observable<EmptyListEntity>

    @POST("user/remove_book_shelf")
    fun delBookShelf(@Body params:DelBookParams?): Observable<EmptyEntity>

    @GET("user/book_progress/{book_id}")
    fun getReadRecord(@Path("book_id") book_id: String?): Observable<ReadProgressEntity>

    @POST("user/book_progress")
    fun uploadBookReadInfo(@Body params: BookProgressParams?): Observable<EmptyEntity>

    @POST("user/chapter_progress ")
    fun uploadChapterProgressInfo(@Body params: ChapterProgressParams?): Observable<EmptyEntity>

    /**
     * The Int page is written into the path as text, so page 3 gives user/read_progress/page/3.
     */
    @GET("user/read_progress/page/{page}")
    fun getHirstory(@Path("page") page: Int): Observable<BookShelfListNetEntity>

    @GET("user/chapters_book_progress/{bookId}")
    fun chapterBookProgress(@Path("bookId") bookId: String?): Observable<BookChapterProgressEntity>

    /**
     * max-age=60 lets a cached reply up to one minute old be used.
     */
    @GET("/user/recommend_by_read_history")
    @Headers("Cache-Control:private,max-age=60")
    fun getHirstoryRecommend(): Observable<BookShelfListNetEntity>

    @GET("/v1/pv_top")
    @Headers("Cache-Control:private,max-age=60")
    fun getTop3(): Observable<TopBookEntity>

    @GET("/v1/lead_books")
    @Headers("Cache-Control:private,max-age=60")
    fun getGuide3(): Observable<TopBookEntity>

    @GET("/v1/lead_tags")
    fun getTags(): Observable<UserTagEntity>

    @POST("/user/user_tags")
    fun saveUserTags(@Body tags: TagsParams?): Observable<EmptyEntity>

    /**
     * As a suspend function it returns the body directly and throws, usually an HttpException, on
     * a non-2xx status. max-age=21600 is 6 hours.
     */
    @GET("/v1/recommend/pop")
    @Headers("Cache-Control:private,max-age=21600")
    suspend fun getRecommendBook(): BaseEntity<List<RecommendBookEntity>>

    /**
     * The fixed ?os=android query is part of the relative URL itself, so every call carries it
     * without a parameter.
     */
    @GET("v1/card_groups?os=android")
    @Headers("Cache-Control:private,max-age=21600")
    fun getTab(): Observable<BaseEntity<List<HomeTabEntity>>>

      /**
       * gender is an Int path segment, so gender 1 requests /v1/leaderboard/gender/1.
       */
      @GET("/v1/leaderboard/gender/{gender}")
      fun getLeaderBoard(
            @Path("gender") gender: Int
    ): Observable<LeaderBoardListEntity>

    /**
     * Three values go into the path and two into the query. For example, ("us", 5, 1, 2, 1) gives
     * v1/card_list/country/us/card_group/5/with_rank/1?page=2&book_page=1. max-age=900 is 15
     * minutes.
     */
    @GET("v1/card_list/country/{country}/card_group/{card_group}/with_rank/{with_rank}")
    @Headers("Cache-Control:private,max-age=900")
    fun getTabCards(
            @Path("country") country: String?, @Path("card_group") card_group: Int, @Path("with_rank") with_rank: Int, @Query("page") page: Int,
            @Query("book_page") book_page: Int
    ): Observable<BaseEntity<List<BookMallEntity>>>

    /**
     * Same path shape as getTabCards, without card_group or paging, and it returns a single
     * BookMallEntity rather than a list.
     */
    @GET("v1/card_list/country/{country}/with_rank/{with_rank}")
    @Headers("Cache-Control:private,max-age=900")
    fun getHomeCards(@Path("country") country: String?, @Path("with_rank") with_rank: Int): Observable<BookMallEntity>

    @GET("v1/card/new/country/{country}/with_rank/{with_rank}")
    @Headers("Cache-Control:private,max-age=900")
    fun getHomeNewCards(@Path("country") country: String?, @Path("with_rank") with_rank: Int): Observable<BookMallEntity>

    /**
     * Both page and page_size go into the path, not the query, so both are required.
     */
    @GET("/user/tong_students/page/{page}/page_size/{page_size}")
    @Headers("Cache-Control:private,max-age=60")
    fun getInvites(@Path("page") page: Int, @Path("page_size") page_size: Int): Observable<InviteEntity>

    @GET("/user/tong_rank")
    @Headers("Cache-Control:private,max-age=60")
    fun getInviteRank(): Observable<InviteRankEntity>

    @GET("/v1/search_recommend")
    fun getSearchRecommend(): Observable<SearchEntity>

    @GET("/user/guess_favor/gender/{gender}/page/{page}")
    fun guessFavor(@Path("gender") gender: Int, @Path("page") page: Int): Observable<DetailEntity>

    /**
     * max-age=120 is two minutes. page and page_size are query parameters here, unlike getInvites.
     */
    @GET("/user/guess_by_tag")
    @Headers("Cache-Control:private,max-age=120")
    fun getTagCards(@Query("page") page: Int, @Query("page_size") page_size: Int): Observable<BaseEntity<List<BookMallEntity>>>

    /**
     * page_size alone controls how many books are asked for. The ...ByBookId variants below add a
     * book id path segment.
     */
    @GET("/user/recommend_by_rank")
    @Headers("Cache-Control:private,max-age=60")
    fun getTop30(@Query("page_size") page_size: Int): Observable<BookShelfListNetEntity>

    @GET("/user/recommend_by_rank/book/{book_id}")
    @Headers("Cache-Control:private,max-age=60")
    fun getTop30ByBookId(@Path("book_id") book_id: String?, @Query("page_size") page_size: Int): Observable<BookShelfListNetEntity>

    @GET("/user/recommend_by_rank_tag/book/{book_id}")
    @Headers("Cache-Control:private,max-age=60")
    fun get18ByBookId(@Path("book_id") book_id: String?, @Query("page_size") page_size: Int): Observable<BookShelfListNetEntity>

    @GET("user/recommend_by_book_tag/{book_id}")
    @Headers("Cache-Control:private,max-age=60")
    fun getRecommendByBookId(@Path("book_id") book_id: String?): Observable<BookShelfListNetEntity>

    /**
     * The order acknowledgement answers with a PrimaryUser, so the caller receives updated user
     * data.
     */
    @POST("order/order_ack")
    fun postOrder(@Body order: OrderParams?): Observable<PrimaryUser>

    @POST(" /order/ad_clean_time")
    fun addFreeAdsTime(@Body params: TicketParam?): Observable<FreeAdsEntity>

    /**
     * max-age=36000 is 10 hours, the same as getContestBooks.
     */
    @GET("v1/tag_books/{tag}/page/{page}")
    @Headers("Cache-Control:private,max-age=36000")
    fun getTagBooks(@Path("tag") tag: String?, @Path("page") page: Int): Observable<TagsBookEntity>

    @GET("v1/book_tags")
    @Headers("Cache-Control:private,max-age=60")
    fun getBookTags(): Observable<TagEntity>

    /**
     * A null id drops the id query parameter. max-age=600 is 10 minutes.
     */
    @GET("v1/card_books")
    @Headers("Cache-Control:private,max-age=600")
    fun getIdBooks(@Query("id") id: String?, @Query("page") page: Int): Observable<TagsBookEntity>

    @GET("v1/contest_book/contest/{contest}/page/{page}")
    @Headers("Cache-Control:private,max-age=36000")
    fun getContestBooks(@Path("contest") tag: String?, @Path("page") page: Int): Observable<TagsBookEntity>

    @POST("/v1/missing_collect")
    fun missingCollect(@Body name: MissingCollectParams?): Observable<EmptyEntity>

    /**
     * Four path segments, with comment as an Int. For example, (1, "b9", 2, 20) gives
     * user/comment/1/book/b9/page/2/page_size/20.
     */
    @GET("user/comment/{comment}/book/{book_id}/page/{page}/page_size/{page_size}")
    fun getCommentList(@Path("comment") comment: Int, @Path("book_id") book_id: String?, @Path("page") page: Int, @Path("page_size") page_size: Int): Observable<CommentListEntity>

    @GET("user/comment/{comment_id}")
    fun getOneCommentList(@Path("comment_id") comment_id: String?): Observable<CommentListEntity>

    @GET("user/comment_reply/comment/{comment_id}/page/{page}/page_size/{page_size}")
    fun getCommentReplies(@Path("comment_id") comment_id: String?, @Path("page") page: Int, @Path("page_size") page_size: Int): Observable<ReplyListEntity>

    @GET("user/notification_reply/page/{page}/page_size/{page_size}")
    fun getNotification_replys(@Path("page") page: Int, @Path("page_size") page_size: Int): Observable<NotifyReplysEntity>

    @GET("user/notification_status")
    fun getNotification_status(): Observable<NotifyReadStatus>

    @POST("user/comment")
    fun postComment(@Body param: CommentParams?): Observable<EmptyEntity>

    @POST("user/comment_reply")
    fun postReply(@Body param: ReplyParams?): Observable<ReplyEntity>

    @POST("user/comment/vote")
    fun voteComment(@Body param: VoteParams?): Observable<EmptyEntity>

    @POST("user/comment_reply/vote")
    fun voteReply(@Body param: VoteReplyParams?): Observable<EmptyEntity>

    @POST("user/notification_reply")
    fun markInboxMsgRead(@Body param: MarkReadParams?): Observable<EmptyEntity>

    /**
     * loginAuthAndCoin, loginAuthAndRichOx and loginAuth each return a PrimaryUser. Their params
     * classes default ts to 0, so the caller must set it before sending.
     */
    @POST("login/signup")
    fun loginAuthAndCoin(@Body params: LoginAndCoinParams?): Observable<PrimaryUser>

    @POST("login/fb")
    fun bindFB(@Body params: BindParamsFB?): Observable<PrimaryUser>

    @POST("login/google")
    fun bindGoogle(@Body params: BindParams?): Observable<PrimaryUser>

    @POST("login/signup_v2")
    fun loginAuthAndRichOx(@Body params: LoginAndRichOxParams?): Observable<PrimaryUser>

    @POST("login/anonymous")
    fun loginAuth(@Body params: LoginParams?): Observable<PrimaryUser>

    @POST("login/set_gender")
    fun setGender(@Body params: GenderParam?): Observable<EmptyEntity>

    /**
     * The body is an UnlockChapterdParams, whose unlock_type defaults to "reward".
     */
    @POST("user/unlock")
    fun unlockReward(@Body params: UnlockChapterdParams?): Observable<NnLockEntity>

    @GET("user/unlock_chapters/{book_id}")
    fun getLockChapter(@Path("book_id") book_id: String?): Observable<LockChapterEntity>

    /**
     * tz is sent as a query parameter, as in the other like endpoints, and is omitted when null.
     */
    @GET("user/like/chapter/{book_id}")
    fun getBookChapterLikes(@Path("book_id") book_id: String?, @Query("tz") tz: String?): Observable<LikeBookChapterCountEntity>

    /**
     * The caller supplies the whole relative path. Because it is encoded, slashes stay as segment
     * separators, and a value that starts with "/" resolves from the host root.
     */
    @GET("{url}")
    fun getBookCityInfo(@Path("url",encoded = true) url: String?): Observable<LibBookCityEntity>

    /**
     * This call sends tz in the query string and the like details as the JSON body.
     */
    @POST("/user/like")
    fun postLike(@Query("tz") tz: String?, @Body param: PostLikeParams?): Observable<EmptyEntity>

    @GET("user/like/author/{author}")
    fun getAuthorLikes(@Path("author") author: String?, @Query("tz") tz: String?): Observable<LikeAuthorCountEntity>

    @GET("user/like/detail/{book_id}")
    fun getBookDetailLikes(@Path("book_id") book_id: String?, @Query("tz") tz: String?): Observable<LikeBookDetailCountEntity>

    @GET("v1/likes/rank/{number}")
    fun getZanRank(@Path("number") number: Int): Observable<ZanRankEntity>

    /**
     * Suspend form that returns a map from String keys to lists of Strings, wrapped in BaseEntity.
     */
    @GET("v1/tag_map/en")
    suspend fun getTagMap(): BaseEntity<HashMap<String, List<String>>>

    /**
     * Same endpoint and cache age as bookInfo. This suspend form returns BookDetailInfo instead of
     * the Observable wrapper, so keep the two paths in step.
     */
    @GET("/v1/detail/{bookId}")
    @Headers("Cache-Control:private,max-age=86400")
    suspend fun getBookInfo(@Path("bookId") bookId: String?): BaseEntity<BookDetailInfo>

    /**
     * max-age=600 is 10 minutes.
     */
    @GET("/v1/card/shelf/country/{country}")
    @Headers("Cache-Control:private,max-age=600")
    fun getBookShelfInfo(@Path("country") country: String?): Observable<BookShelfNewEntity>

    @GET("/v1/recommend/{book_id}")
    fun getHotRecommend(@Path("book_id") book_id: String?): Observable<RecommendListNetEntity>

    @POST("user/report")
    fun report(@Body params: ReportParam?): Observable<EmptyEntity>

    @POST("user/comment/report")
    fun reportComment(@Body params: ReportParams?): Observable<EmptyEntity>

    /**
     * Although named update, this is a GET that sends os, timezone and version_code as query
     * parameters. Any of them that is null is left out.
     */
    @GET("user/user_info")
    fun updateUserInfo(@Query("os") os:String?,@Query("timezone") timezone:String?,@Query("version_code") version_code:String?): Observable<PrimaryUser>

    /**
     * The fields are private with no accessors, so they reach the request body only through
     * field-based serialization. This pattern repeats in most classes below.
     */
    class TagsParams(private val tags: List<String>) {
        // ts is fixed when the object is built, not when it is sent. Integer division truncates,
        // so 12,345,678 ms becomes 12,345 s.
        private val ts = System.currentTimeMillis() / 1000
    }

    object ModelPath {
        const val API = "/api"
        const val USER = "/api/user"
        const val BOOKS = "/api/books"
        const val VERSION = "/v1/"
    }

    /**
     * reports carries the chosen report codes as Ints, and comment_id names the comment being
     * reported.
     */
    class ReportParams(private val comment_id: String, private val reports: ArrayList<Int>) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Unlike ReportParams, these are public vars that can be changed after construction, while ts
     * is still set once at construction.
     */
    class ReportParam(var book_id: String, var chapter_id: String, var report_type: ArrayList<String>, var description: String, var from: String) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Carries no ts, unlike most body classes here.
     */
    class MissingCollectParams(var name: String, var author: String)

    /**
     * star is a Float, so fractional ratings are possible.
     */
    class CommentParams(private val book_id: String, private val book_name: String, private val book_author: String, private val comment_type: Int, private val content: String, private val star: Float) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class ReplyParams(private val book_id: String, private val comment_id: String, private val reply_id: String, private val uid_to: String, private val uname_to: String, private val content: String) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class VoteParams(private val comment_id: String) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class VoteReplyParams(private val reply_id: String) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class MarkReadParams(private val notif_ids: List<String>) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Secondary constructors set ts at construction time, the same as the primary-constructor
     * classes.
     */
    class AddBookParams {
        private var ts: Long = 0;
        /**
         * Both constructors assign book_id, so reading it after construction never hits an
         * uninitialized lateinit.
         */
        private lateinit var book_id: String;
        /**
         * Stays 0 when the one-argument constructor is used.
         */
        private var unlockall: Int = 0;

        constructor(book_id: String) {
            this.book_id = book_id;
            this.ts = System.currentTimeMillis() / 1000
        }

        constructor(book_id: String, unlockall: Int) {
            this.book_id = book_id;
            this.unlockall = unlockall
            this.ts = System.currentTimeMillis() / 1000
        }
    }

    /**
     * book_ids is an Array, so several books can be removed in one request.
     */
    class DelBookParams(private val book_ids: Array<String>) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * seconds is an Int count and is_add is a Boolean flag, sent alongside ts.
     */
    class TicketParam(private val seconds: Int, private val is_add: Boolean) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * read_seconds is a Long. page_index and read_seconds travel with the chapter id and title in
     * one body.
     */
    class BookProgressParams(private val book_id: String, private val chapter_id: String, private val chapter_title: String, private val page_index: Int, private val read_seconds: Long) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class GenderParam(private val gender: Int) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class ChapterProgressParams(private val book_id: String, private val chapter_id: String) {
        private val ts = System.currentTimeMillis() / 1000
    }

    class PostLikeParams(private val like_type: Int, private val book_id: String, private val author: String, private val chapter_id: String) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Distinct Int codes 1, 2 and 3 in a companion, so Kotlin and Java both reach them as
     * ILIKE_TYPE.LIKE_HOME and so on.
     */
    interface ILIKE_TYPE {
        companion object {
            const val LIKE_HOME = 1
            const val LIKE_DETAIL = 2
            const val LIKE_CHAPTER = 3
        }
    }

    /**
     * The return type is nullable here, unlike the other Observable methods, so callers must handle null.
     */
    @POST("/user/logout")
    fun Logout(@Body params: LogoutParams?): Observable<EmptyEntity>?

    class LogoutParams {
        // The logout body carries only this timestamp.
        private val ts = System.currentTimeMillis() / 1000
    }
    /**
     * Every field is public and mutable. os and country have non-null defaults, and ts stays 0
     * unless the caller sets it.
     */
    class LoginParams {
        var os: String = "android"
        var country: String = "ph"
        var package_name: String? = null
        var device_id: String? = null
        var wechat_openid: String? = null
        var fission_user_id: String? = null
        var version_code: String? = null
        var ts: Long = 0
        var gender: Int = 0
    }

    class LoginAndRichOxParams {
        var os: String = "android"
        @JvmField var country: String = "ph"
        @JvmField var timezone: String? = null
        @JvmField var device_id: String? = null
        @JvmField var package_name: String? = null
        @JvmField var version_code: String? = null
        @JvmField var ts: Long = 0
        @JvmField var installed_ts: Long = 0
        @JvmField var richox_country_code: String? = null
        @JvmField var richox_channel: String? = null
        @JvmField var richox_app_id: String? = null
        @JvmField var richox_app_ver_code: Int = 0
        @JvmField var richox_os: String? = null
        @JvmField var richox_android: String? = null
        @JvmField var richox_bundle: String? = null
        @JvmField var richox_open_udid: String? = null
        @JvmField var richox_timestamp: Long = 0
        @JvmField var richox_timezone: String? = null
        @JvmField var richox_installed_ts: Long = 0
    }

    class LoginAndCoinParams {
        var os: String = "android"
        var country: String = "ph"
        var timezone: String? = null
        var device_id: String? = null
        var package_name: String? = null
        var version_code: String? = null
        var ts: Long = 0
        var installed_ts: Long = 0
    }

    /**
     * This class name starts with a lowercase letter. ts is stamped on construction, like the
     * other auto-timestamped bodies.
     */
    class refreshParams(private val refresh_token: String) {
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Returns a SessionToken rather than a PrimaryUser, unlike the login calls.
     */
    @POST("login/refresh_token")
    fun refreshToken(@Body params: refreshParams?): Observable<SessionToken>

    /**
     * Both fields start empty, and ts stays 0 unless the caller sets it.
     */
    class OrderParams{
        var data: String? = null;
        var ts: Long = 0;
    }
    class UnlockChapterdParams @JvmOverloads constructor
        (
        private val book_id: String
        ,private val chapter_ids:List<String>
        , private val unlock_type :String = UNLOCK_TYPE_REWARD
    ) {
        companion object {
            const val UNLOCK_TYPE_REWARD = "reward"
        }
        private val ts = System.currentTimeMillis() / 1000
    }

    /**
     * Carries only the keyword, with no ts.
     */
    class SearchParams(var keyword: String)

    class BindParams {
        @JvmField var package_name: String? = null
        @JvmField var device_id: String? = null
        @JvmField var user_id: String? = null
        @JvmField var master_id: String? = null
        @JvmField var access_token: String? = null
        @JvmField var td_black_box: String? = null
        @JvmField var version_code: String? = null
        @JvmField var ts: Long = 0
        @JvmField var mode: String? = null
    }

    /**
     * Same fields as BindParams plus fb_user_id.
     */
    class BindParamsFB {
        @JvmField var package_name: String? = null
        @JvmField var device_id: String? = null
        @JvmField var user_id: String? = null
        @JvmField var master_id: String? = null
        @JvmField var access_token: String? = null
        @JvmField var td_black_box: String? = null
        @JvmField var version_code: String? = null
        @JvmField var ts: Long = 0
        @JvmField var fb_user_id: String? = null
        @JvmField var mode: String? = null
    }


    /**
     * Second-based units: TIME_HOUR is 3600, so 24 * TIME_HOUR equals the 86400 max-age used above
     * and 30 * TIME_MIN equals 1800.
     */
    interface CacheUnit {
        companion object {
            const val TIME_SECOND = 1
            const val TIME_MIN = 60
            const val TIME_HOUR = 60 * 60
        }
    }
}
