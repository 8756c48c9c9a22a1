/*
 * Loads Uri models by pairing a VersionSignature of the uri, used as the cache key, with a
 * GlideUriFetcher. The fetcher gets both delegate loaders, the requested size, the options and the
 * target data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriModelLoaderFactory implements ModelLoader {
    public final Context appContext;
    public final ModelLoader fileDescriptorLoader;
    public final ModelLoader primaryLoader;
    public final Class dataClass;

    public UriModelLoaderFactory(Context context, ModelLoader fileDescriptorLoader, ModelLoader modelLoader, Class dataClass) {
        // The application context is kept so the loader does not hold an Activity.
        this.appContext = context.getApplicationContext();
        this.fileDescriptorLoader = fileDescriptorLoader;
        this.primaryLoader = modelLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The model is cast without a check, so callers must filter with canHandle first.
        Uri uri = (Uri) model;
        return new LoadData(new VersionSignature(uri), new GlideUriFetcher(appContext, fileDescriptorLoader, primaryLoader, uri, width, height, options, dataClass));
    }

    // Only handles supported URIs on Android 10 and later.
    @Override
    public final boolean canHandle(Object model) {
        Uri uri = (Uri) model;
        // The check short-circuits, so isSupportedUri is not called on older releases.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppState.isSupportedUri(uri);
    }
}
