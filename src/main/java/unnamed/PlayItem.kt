package unnamed

import com.zenvovia.happy.look.net.entity.Label

/** One page of the recommend carousel: its cover and the labels that pick its corner icon. */
data class PlayItem(val coverUrl: String, val label: List<Label>?)
