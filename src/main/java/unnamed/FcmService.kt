package unnamed

/** Retrofit service of the push gateway that ServiceFactory builds (id 1); nothing calls it yet. */
interface FcmService
