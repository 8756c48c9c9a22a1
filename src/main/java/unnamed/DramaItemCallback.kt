package unnamed

import com.zenvovia.happy.look.net.entity.DramaInfoItem

/** A drama row's click as the Home list's row adapters report it: the drama, its position, the row's place. */
typealias DramaItemCallback = (DramaInfoItem, Int, String) -> Unit
