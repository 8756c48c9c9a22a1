/*
 * Static forwarders to library calls. Three methods build a java.util.stream Collector from
 * supplier, accumulator, combiner and finisher objects. One deletes a shared-preferences file by
 * name. Four complete a CompletableFuture, either normally or exceptionally.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CompletableFuture;
import java.util.stream.Collector;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class FutureUtils
{

    /**
     * Collector.of takes the four function objects and the characteristics array as its varargs
     * list.
     */
    public static void buildCollector(final ValueSupplier supplier, final ValueAccumulator accumulator, final ValueCombiner combiner, final ValueFinisher finisher, final Collector.Characteristics[] characteristics) {
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static void buildCollectorWithTypes(final ValueSupplier supplier, final ValueAccumulator accumulator, final ValueCombiner combiner, final ValueFinisher finisher, final Collector.Characteristics[] characteristics) {
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    /**
     * Identical except for the combiner's parameter type.
     */
    public static void buildCollectorWithFinisher(final ValueSupplier supplier, final ValueAccumulator accumulator, final com.google.common.collect.a combiner, final ValueFinisher finisher, final Collector.Characteristics[] characteristics) {
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static void deleteVungleSharedPrefs(final Context context) {
        // Context.deleteSharedPreferences needs API 24 or later and returns whether the file was
        // removed; the result is dropped here.
        context.deleteSharedPreferences("com.vungle.sdk");
    }

    public static void completeFuture(CompletableFuture future, Object value) {
        // complete has an effect only if the future is not yet done; a later completion is
        // ignored.
        future.complete(value);
    }

    public static void failFuture(CompletableFuture future, Throwable throwable) {
        future.completeExceptionally(throwable);
    }

    public static void failFutureWithHttp(CompletableFuture future, HttpException httpException) {
        // Callers that join this future get the HttpException wrapped in a CompletionException.
        future.completeExceptionally(httpException);
    }

    public static void completeFutureWithResponse(CompletableFuture future, Response value) {
        future.complete(value);
    }
}
