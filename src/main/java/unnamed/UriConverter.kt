/*
 * Converts one input object into another form chosen by kind: byte arrays become ByteBuffers and
 * file-like URIs become File. Resource ids and named resource URIs become id-based
 * android.resource URIs, and strings become Uri. A null result means this kind does not handle the
 * input.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri

import androidx.core.net.toUri

import java.io.File
import java.nio.ByteBuffer

import okhttp3.HttpUrl

class UriConverter(val kind: Int) {
    public fun convert(o: Any?, options: ImageRequestOptions): Any? {
        return when (kind) {
            // ByteBuffer.wrap shares the array rather than copying it.
            0 -> ByteBuffer.wrap(o as ByteArray)
            1 -> {
                val uri = o as Uri
                val scheme = uri.scheme
                // Only a scheme-less or file URI with an absolute, non-empty path becomes a File;
                // anything else returns null.
                if (UriUtils.isNonFileUri(uri) ||
                    !(scheme == null || scheme == "file") ||
                    !(uri.path ?: "").startsWith('/') ||
                    uri.pathSegments.firstOrNull() == null
                ) {
                    null
                } else {
                    val normalizeUri =
                        if (uri.scheme != null) uri.buildUpon().scheme(null).build() else uri
                    File(normalizeUri.toString())
                }
            }

            2 -> (o as HttpUrl).i

            3 -> {
                val resId = (o as Number).toInt()
                val context = options.context
                try {
                    context.resources.getResourceEntryName(resId) ?: return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                "android.resource://${context.packageName}/$resId".toUri()
            }

            4 -> {
                val uri = o as Uri
                when {
                    uri.scheme == "android.resource" &&
                        !uri.authority.isNullOrBlank() &&
                        uri.pathSegments.size == 2 -> {
                        val authority = uri.authority ?: ""
                        val resources = options.context.packageManager.getResourcesForApplication(authority)
                        val id = resources.getIdentifier(
                            uri.pathSegments[1],
                            uri.pathSegments[0],
                            authority,
                        )
                        if (id != 0) {
                            "android.resource://$authority/$id".toUri()
                        } else {
                            error("Invalid android.resource URI: $uri")
                        }
                    }

                    else -> null
                }
            }

            else -> (o as String).toUri()
        }
    }
}
