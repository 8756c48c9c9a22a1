/*
 * Groups drama items under a title and type, with dramaTypeHashCode defaulting to dramaType's
 * hash.
 */
package com.zenvovia.happy.look.model

import com.zenvovia.happy.look.net.entity.DramaInfoItem

data class DramaHomeListBean(
    val list: MutableList<DramaInfoItem> = ArrayList(),
    val title: String = "",
    val dramaType: String = "",
    val stat_desc: String = "",
    val dramaTypeHashCode: Int = dramaType.hashCode()
)
