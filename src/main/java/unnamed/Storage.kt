package unnamed

import java.io.File

/** Opens a file as the data a loader hands on, and closes that data again (MultiTypeFactory). */
interface Storage {
    fun getDataClass(): Class<*>

    fun close(data: Any?)

    fun open(file: File): Any
}
