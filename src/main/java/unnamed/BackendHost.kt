package unnamed

/**
 * The one setting that points every client the app builds at another backend: the system property
 * `backend_url` (e.g. http://127.0.0.1:8787/, the stand-in in stubs/server). Unset, each client keeps
 * the host its code names.
 */
object BackendHost {
    @JvmStatic
    fun url(default: String): String = System.getProperty("backend_url")?.takeIf { it.isNotBlank() } ?: default
}
