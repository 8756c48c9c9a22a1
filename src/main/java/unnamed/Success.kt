package unnamed

/**
 * A successful image request result.
 *
 * @param data The data that was loaded for the request.
 * @param dataSource The data source that the data was loaded from.
 * @param glideRequestType The [ImageSourceType] of the Glide request.
 */
data class Success(
    val data: Any?,
    val dataSource: ImageDataSource,
    val glideRequestType: ImageSourceType
) : ImageResult2()
