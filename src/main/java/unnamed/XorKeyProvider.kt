package unnamed

import java.util.Locale

/**
 * Holds the key that MultiModeFactory.apply XORs chapter-content bodies with, and formats the
 * elapsed times that the book callbacks log. The backend stand-in (stubs/server, Wire.XOR_KEY)
 * encodes with the same text.
 */
object XorKeyProvider {
    const val KEY = "estory-chapter-veil"

    /**
     * The key's UTF-8 bytes. The body's byte i is combined with key[i % key.size].
     */
    @JvmField
    val key: ByteArray = KEY.toByteArray(Charsets.UTF_8)

    /**
     * Milliseconds as seconds with two decimals: 1234 gives "1.23". Negative values come back as
     * they are, with a minus sign.
     */
    @JvmStatic
    fun format(elapsedMillis: Long): String =
        String.format(Locale.ROOT, "%.2f", elapsedMillis / 1000.0)

    @JvmStatic
    fun formatElapsed(elapsedMillis: Long): String = format(elapsedMillis)
}
