/*
 * Reads once, at initialization, whether the io.ktor.internal.disable.sfg property equals "true".
 */
package unnamed

internal object KtorInternalFlags {
    val disableSfg: Boolean = System.getProperty("io.ktor.internal.disable.sfg") == "true"
}
