/*
 * Plain holder of per-request image loading options; booleans default to false and object fields
 * to null.
 */
package unnamed;

public final class RequestOptions {
    public boolean allowHardware;
    public boolean crossFadeEnabled;
    public boolean diskCacheEnabled;
    public String mimeType;
    public RequestListener listener;
    public boolean memoryCacheEnabled;
    public boolean retryOnError;
    public ImageTransformation transformation;
    public boolean preload;
    public String cacheKey;
}
