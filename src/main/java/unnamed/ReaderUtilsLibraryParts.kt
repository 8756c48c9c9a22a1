/*
 * Implements several image-loader and lifecycle interfaces in one type keyed by type, mostly as
 * empty or pass-through methods, while its companion holds byte and path helpers. build picks a
 * model loader by type: type 5 gets an adapter over LoaderSpec(5), and any other type wraps the
 * registry's Uri-to-ParcelFileDescriptor loader. The companion turns Base64 and hex text into
 * ByteData and encodes UTF-8 with the source string kept beside the bytes. It also turns strings,
 * Files and Paths into FilePath by writing the text into a DataBuffer that PathParser reads.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.nio.file.Path
import java.util.Locale

class ReaderUtilsLibraryParts(@JvmField val type: Int) :
    LifecycleListener,
    ResourceTransformer,
    Headers3,
    BitmapReleaser,
    ModelRegistrar,
    ResourceRegistrar,
    MapperFunction,
    LanguageProvider {

    /**
     * An instance built from a ConfigBlock always takes type 7, so build gives it the Uri loader
     * wrapper.
     */
    constructor(block: ConfigBlock) : this(7)

    override fun build(registry: Registry): ModelLoader {
        return when (this.type) {
            5 -> ModelLoaderAdapter(LoaderSpec(5), 0)
            else -> ModelLoaderWrapper(
                registry.buildLoader(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java
                ),
                0
            )
        }
    }

    override fun register(target: RegistrationTarget) {}

    override fun transcode(resource: Resource, options: Options): Resource {
        return resource
    }

    override fun release(pool: BitmapPool, bitmap: Bitmap) {}

    override fun clear() {}

    /**
     * The listener's onStart is called at once when it is added; removing a listener does nothing.
     */
    override fun addListener(listener: LifecycleObserverHolder) {
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleObserverHolder) {}

    override fun shutdown() {}

    override fun isAvailable(): Boolean {
        return true
    }

    companion object {
        @JvmField
        var helper: ImageLoaderImpl? = null

        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            // Case is ignored, so names ending in ".class" and ".CLASS" are both rejected.
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        // Decodes standard or URL-safe Base64; returns null on invalid input
        @JvmStatic
        fun decodeBase64(s: String): ByteData? {
            // Trailing padding and whitespace are trimmed first, so limit counts only the
            // characters that may carry data.
            var limit = s.length
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // This is the largest output size, because each character carries 6 bits: 8 data
            // characters give 8*6/8 = 6 bytes, and 6 give 4. If whitespace between characters
            // lowers the count, the array is trimmed later.
            val outLength = (limit * 6L / 8L).toInt()
            var out = ByteArray(outLength)
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = s[pos]
                val bits: Int
                // Maps the alphabet to 6-bit values: 'A'..'Z' give 0..25, 'a'..'z' give 26..51
                // (c.code - 71) and '0'..'9' give 52..61 (c.code + 4). Both '+' and '-', and both
                // '/' and '_', are accepted, so either alphabet decodes.
                if (c in 'A'..'Z') {
                    bits = c.code - 65
                } else if (c in 'a'..'z') {
                    bits = c.code - 71
                } else if (c in '0'..'9') {
                    bits = c.code + 4
                } else if (c == '+' || c == '-') {
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    pos++
                    continue
                } else {
                    return null
                }
                // Each character shifts 6 more bits into word. After every fourth character the
                // low 24 bits hold three bytes, which are written high byte first.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // Handles the characters left over: a single one cannot form a byte and fails, two
            // carry 12 bits and give one byte (their top 8 bits), and three carry 18 bits that
            // give two bytes once shifted up to 24.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            // The array is copied only when whitespace between data characters left the output
            // shorter than the estimate.
            if (outCount != outLength) {
                out = out.copyOf(outCount)
            }
            return ByteData(out)
        }

        @JvmStatic
        fun decodeHex(s: String): ByteData {
            // Two hex digits make one byte, so an odd length throws; each pair is read high nibble
            // first, e.g. "4f" gives 0x4F.
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $s")
            }
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val high = HexDigits.decodeDigit(s[i * 2]) shl 4
                result[i] = (HexDigits.decodeDigit(s[i * 2 + 1]) + high).toByte()
            }
            return ByteData(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): ByteData {
            val bytes = s.toByteArray(Charsets.UTF_8)
            val byteData = ByteData(bytes)
            byteData.utf8Cache = s
            return byteData
        }

        @JvmStatic
        fun toFilePath(s: String, normalize: Boolean): FilePath {
            val buffer = DataBuffer()
            buffer.writeUtf8(s)
            return PathParser.parse(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): FilePath {
            val s = file.toString()
            // File and Path conversions both pass normalize false, so their text is parsed as it
            // stands.
            return toFilePath(s, false)
        }

        @JvmStatic
        fun fromPath(path: Path): FilePath {
            return toFilePath(path.toString(), false)
        }

        @JvmStatic
        fun byteDataOf(vararg data: Byte): ByteData {
            // The bytes are copied, so later changes to the array that was passed in do not reach
            // the ByteData.
            val bs = data.copyOf(data.size)
            return ByteData(bs)
        }

        @JvmStatic
        fun toByteData(bs: ByteArray): ByteData {
            val length = bs.size
            // The range 0..size is checked before the whole array is copied.
            Bounds.checkOffsetAndCount(bs.size, 0, length)
            return ByteData(ArrayCopies.copyOfRange(bs, 0, length))
        }

        @JvmStatic
        fun removeBase(path: FilePath, base: FilePath): FilePath {
            // Strips base's text from the front of path's text, turns backslashes into slashes and
            // resolves the rest against ResourceFiles.ROOT; a path that does not start with base
            // keeps its full text.
            val prefix = base.bytes.utf8()
            return ResourceFiles.ROOT.resolve(path.bytes.utf8().removePrefix(prefix).replace('\\', '/'))
        }

        @JvmField
        val typeOne = ReaderUtils(1)

        @JvmField
        val typeTwo = ReaderUtils(2)

        @JvmField
        val typeThree = ReaderUtils(3)
    }
}
