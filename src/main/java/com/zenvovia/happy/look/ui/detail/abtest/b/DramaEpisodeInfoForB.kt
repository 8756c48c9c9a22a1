package com.zenvovia.happy.look.ui.detail.abtest.b

import com.zenvovia.happy.look.net.BaseIgnore

/** One episode of /v1/drama/chapter/list: free, unlocked and watched flags for the episode grid. */
data class DramaEpisodeInfoForB(
    var drama_id: String = "",
    var drama_intid: Int = 0,
    var chapter_id: String = "",
    var chapter_index: Int = 0,
    var chapter_name: String = "",
    var chapters: Int = 0,
    var first_frame: String = "",
    var is_free: Int = 0,
    var unlock: Boolean = false,
    var watched: Boolean = false,
    var price: Int = 0,
    var duration: Int = 0,
    var play_url: String = "",
    var online: Int = 1,
    var min_chapter_index: Int = 1,
    /** The picture of the episode's page: its first frame, else the drama cover (EpisodeStateLoader). */
    var chapter_cover: String = ""
) : BaseIgnore
