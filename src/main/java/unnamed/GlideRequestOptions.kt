package unnamed

import com.bumptech.glide.request.RequestOptions

/** Glide's request options as the reader's lists build them (placeholder and error covers). */
class GlideRequestOptions : RequestOptions()
