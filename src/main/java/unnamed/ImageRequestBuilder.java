/*
 * Mutable builder that collects image request options and turns them into an immutable
 * ImageRequest2. It starts either empty from a context, with the shared default options, or as a
 * copy of an existing request. build() fills each unset value: null data becomes a null-data
 * marker, precision 0 falls back to the default, a missing lifecycle is found by walking the
 * context chain, and the size resolver and scale are chosen in turn. The defined options record
 * what was set explicitly, apart from what was resolved.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

import okhttp3.Headers;
import okhttp3.internal._HeadersCommonKt;

public final class ImageRequestBuilder {
    /**
     * lifecycle, resolvedSizeResolver and scale hold values resolved for one context. build() uses
     * them only when nothing is set explicitly.
     */
    public Lifecycle lifecycle;
    public final Headers.Builder headers;
    public final Context context;
    public final ValueHolder tagsHolder;
    public final ImageDefaults transformations;
    public final LinkedHashMap parameters;
    /**
     * For scale, precision and definedScale, 0 means unset.
     */
    public int scale;
    public int precision;
    public SizeResolver sizeResolver;
    public final boolean ignoreExifOrientation;
    public int definedScale;
    public DefaultRequestOptions config;
    public Object tag;
    public final boolean allowHardware;
    public ValueHolder target;
    public SizeResolver resolvedSizeResolver;

    public ImageRequestBuilder(Context context) {
        super();
        config = DefaultOptionsHolder.INSTANCE;
        tag = null;
        target = null;
        precision = 0;
        transformations = ImageDefaults.DEFAULT;
        // headers, parameters and tagsHolder stay null here, so build() substitutes the shared
        // empty headers, parameters and tags.
        headers = null;
        parameters = null;
        allowHardware = true;
        ignoreExifOrientation = true;
        tagsHolder = null;
        sizeResolver = null;
        definedScale = 0;
        lifecycle = null;
        resolvedSizeResolver = null;
        scale = 0;
        this.context = context;
        return;
    }

    public ImageRequestBuilder(ImageRequest2 request, Context context) {
        super();
        this.context = context;
        this.config = request.defaults;
        this.tag = request.data;
        this.target = request.target;
        DefinedOptions definedOptions = request.definedOptions;
        this.precision = definedOptions.precision;
        this.transformations = request.transformations;
        // Headers go into a new builder and tags into a new holder. The explicit precision, size
        // resolver and scale come from the request's defined options, not its resolved values.
        this.headers = _HeadersCommonKt.commonNewBuilder(request.headers);
        this.parameters = MapUtils2.toMutableMap(request.parameters.entries);
        this.allowHardware = request.allowHardware;
        this.ignoreExifOrientation = request.ignoreExifOrientation;
        this.tagsHolder = new ValueHolder(request.tags);
        this.sizeResolver = definedOptions.sizeResolver;
        this.definedScale = definedOptions.scale;
        // Context-bound values are only carried over for the same context
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.resolvedSizeResolver = request.sizeResolver;
            this.scale = request.scale;
            return;
        }
        // With a different context, these are cleared so build() resolves them again for the new
        // context.
        this.lifecycle = null;
        this.resolvedSizeResolver = null;
        this.scale = 0;
        return;
    }

    public final ImageRequest2 build() {
        Object tag = this.tag;
        // A request with no data still builds; it gets the NullRequestData marker in place of
        // null.
        Object data = tag == null ? NullRequestData.INSTANCE : tag;
        ValueHolder target = this.target;
        DefaultRequestOptions config = this.config;
        Bitmap.Config bitmapConfig = config.bitmapConfig;
        int precision = this.precision;
        // For example, precision 0 with a default of 2 gives 2, while any non-zero value set on
        // the builder wins.
        int resolvedPrecision = precision == 0 ? config.precision : precision;
        TransitionFactory transitionFactory = config.transitionFactory;
        Headers.Builder headersBuilder = this.headers;
        Headers headers;
        if (headersBuilder != null) {
            headers = _HeadersCommonKt.commonBuild(headersBuilder);
        } else {
            headers = null;
        }
        // With no headers builder, the shared empty headers are used. Parameters and tags below
        // follow the same rule, each with its own empty instance.
        if (headers == null) {
            headers = BitmapConfigHolder.EMPTY_HEADERS;
        } else {
            Bitmap.Config defaultConfig = BitmapConfigHolder.DEFAULT_CONFIG;
        }
        LinkedHashMap parameters = this.parameters;
        RequestParameters requestParameters;
        if (parameters != null) {
            requestParameters = new RequestParameters(CollectionUtils.toImmutableMap(parameters));
        } else {
            requestParameters = null;
        }
        RequestParameters resolvedParameters = requestParameters == null ? RequestParameters.EMPTY : requestParameters;
        boolean allowRgb565 = this.config.allowRgb565;
        this.config.getClass();
        DefaultRequestOptions defaults = this.config;
        int memoryCachePolicy = defaults.memoryCachePolicy;
        int diskCachePolicy = defaults.diskCachePolicy;
        int networkCachePolicy = defaults.networkCachePolicy;
        MainCoroutineDispatcher interceptorDispatcher = defaults.interceptorDispatcher;
        CoroutineDispatcher fetcherDispatcher = defaults.fetcherDispatcher;
        CoroutineDispatcher decoderDispatcher = defaults.decoderDispatcher;
        CoroutineDispatcher transformationDispatcher = defaults.transformationDispatcher;
        Lifecycle lifecycle = this.lifecycle;
        Context context = this.context;
        if (lifecycle == null) {
            // Unwrap context wrappers until a LifecycleOwner is found
            Context current = context;
            while (true) {
                Lifecycle found;
                if (current instanceof LifecycleOwner) {
                    found = ((LifecycleOwner) current).getLifecycle();
                } else {
                    if (current instanceof ContextWrapper) {
                        current = ((ContextWrapper) current).getBaseContext();
                        continue;
                    }
                    found = null;
                }
                // A chain with no LifecycleOwner, such as an application context, ends with null
                // and gets GlobalLifecycle.
                lifecycle = found == null ? GlobalLifecycle.INSTANCE : found;
                break;
            }
        }
        SizeResolver sizeResolver = this.sizeResolver;
        SizeResolver resolvedSizeResolver;
        // Size resolvers are tried in order: the explicit one, then the one carried over from a
        // copied request, then a new DisplaySizeResolver for the context.
        if (sizeResolver == null) {
            SizeResolver fallback = this.resolvedSizeResolver;
            resolvedSizeResolver = fallback == null ? new DisplaySizeResolver(context) : fallback;
        } else {
            resolvedSizeResolver = sizeResolver;
        }
        // Scale follows the same order: the defined scale, then the carried-over scale, then 2
        // when both are 0.
        int scale = this.definedScale;
        if (scale == 0) {
            scale = this.scale;
            if (scale == 0) {
                if (sizeResolver instanceof ViewSizeResolver) {
                    ViewSizeResolver viewSizeResolver = (ViewSizeResolver) sizeResolver;
                }
                scale = 2;
            }
        }
        ValueHolder tagsHolder = this.tagsHolder;
        TagMap tags;
        if (tagsHolder != null) {
            tags = new TagMap(CollectionUtils.toImmutableMap((LinkedHashMap) tagsHolder.value));
        } else {
            tags = null;
        }
        TagMap resolvedTags = tags == null ? TagMap.EMPTY : tags;
        // The defined options keep the raw builder values, zeros and nulls included, next to the
        // resolved ones passed to the request.
        DefinedOptions definedOptions = new DefinedOptions(this.sizeResolver, this.definedScale, this.precision);
        // Bitmap config, transition factory, cache policies and dispatchers come straight from
        // config; this builder has no setting for them.
        return new ImageRequest2(context, data, target, bitmapConfig, resolvedPrecision, this.transformations, transitionFactory, headers, resolvedParameters, this.allowHardware, allowRgb565, false, this.ignoreExifOrientation, memoryCachePolicy, diskCachePolicy, networkCachePolicy, interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, lifecycle, resolvedSizeResolver, scale, resolvedTags, definedOptions, this.config);
    }
}
