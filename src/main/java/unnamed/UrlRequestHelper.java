/*
 * Static setters for a platform HTTP request builder: one adds a User-Agent header with the given
 * value, and the other sets the HTTP method.
 */
package unnamed;

import android.net.http.UrlRequest;

public abstract class UrlRequestHelper {

  public static void setUserAgent(UrlRequest.Builder builder, String value) {
    builder.addHeader("User-Agent", value);
  }

  public static void setMethod(UrlRequest.Builder builder, String value) {
    builder.setHttpMethod(value);
  }

}
