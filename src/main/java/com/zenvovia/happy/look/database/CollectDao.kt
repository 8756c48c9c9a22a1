package com.zenvovia.happy.look.database

/** The collect table: the user's favourite dramas, one row per drama. */
interface CollectDao {
    fun upsertCollect(bean: CollectBean)

    fun deleteCollect(dramaId: String)

    fun getCollect(dramaId: String): CollectBean?

    fun queryCollectBeans(): List<CollectBean>

    /** Most recently played first, 20 a page from offset. */
    fun queryCollectByPage(offset: Int): List<CollectBean>

    /** Rows in notify_recommend. */
    fun count(): Int

    /** Keeps a drama for the local "stay" notifications (notify_recommend). */
    fun insertCachedItem(item: unnamed.NotifyRecommend)

    /** The notify_recommend row at [offset], null past the end. */
    fun findCachedItem(offset: Int): unnamed.NotifyRecommend?

    /** Marks the bean's drama as recommended on its date (new_recommend_drama). */
    fun insertRecommendDrama(bean: unnamed.RecommendDramaBean)
}
