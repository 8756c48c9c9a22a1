package com.zenvovia.happy.look.database

/**
 * A row of the collect table (one per favourite drama). Equality, hashCode and copy cover all ten
 * fields, including progress and lastPlayTime.
 */
data class CollectBean(
    val dramaId: String,
    val chapterId: String,
    val dramaTitle: String,
    val dramaCover: String,
    val chapterName: String,
    val chapters: Int,
    val chapterIndex: Int,
    val progress: Long,
    val lastPlayTime: Long,
    val minChapterIndex: Int
)
