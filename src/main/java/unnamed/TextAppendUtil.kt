/*
 * Appends a value to a StringBuilder. A formatter, if given, decides the text; otherwise null,
 * CharSequence and Char values are appended directly and anything else goes through toString.
 */
package unnamed

class TextAppendUtil() {

    constructor(mode: Int) : this()

    companion object {
        @JvmStatic
        fun java.lang.StringBuilder.appendValue(value: Any?, formatter: ((Any?) -> CharSequence)?) {
            if (formatter != null) {
                append(formatter(value))
            } else {
                when(value) {
                    // StringBuilder appends null as the text "null".
                    null -> append(null as CharSequence?)
                    is CharSequence -> append(value)
                    is Char -> append(value)
                    else -> append(value.toString())
                }
            }
        }
    }
}
