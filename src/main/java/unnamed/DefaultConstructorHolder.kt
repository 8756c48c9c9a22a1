package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// 仅接收 DefaultConstructorMarker，不保存任何状态
class DefaultConstructorHolder(marker: DefaultConstructorMarker?)
