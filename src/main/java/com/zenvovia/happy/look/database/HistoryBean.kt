package com.zenvovia.happy.look.database

/**
 * A row of the history table (one per drama and chapter played). progress is the only var, so
 * playback position can be updated on an existing instance while every other field stays fixed.
 */
data class HistoryBean(
    val dramaId: String,
    val chapterId: String,
    val dramaTitle: String,
    val dramaCover: String,
    val chapterName: String,
    val chapters: Int,
    val chapterIndex: Int,
    var progress: Long,
    val totalProgress: Long,
    val lastPlayTime: Long,
    val chapterDesc: String,
    val previewEndTime: Long,
    val minChapterIndex: Int
)
