package unnamed

import com.bumptech.glide.load.Options
import java.io.File

/** Writes data to a file and tells whether it was written (MultiTypeFactory's ByteBuffer encoder). */
interface Decoder2 {
    fun encode(byteBuffer: Any, file: File, options: Options?): Boolean
}
