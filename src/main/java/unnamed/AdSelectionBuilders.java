/*
 * Static factories that each return a new Android ad-services request or filter builder, plus two
 * empty methods that do nothing when called.
 */
package unnamed;

import android.adservices.adselection.GetAdSelectionDataRequest;
import android.adservices.adselection.PersistAdSelectionResultRequest;
import android.adservices.common.FrequencyCapFilters;
import android.adservices.common.KeyedFrequencyCap;
import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

import java.time.Duration;

public abstract class AdSelectionBuilders {
    /**
     * The body is empty; a call only makes the JVM load and initialize this class.
     */
    public static void ensureLoaded() {
    }

    public static GetAdSelectionDataRequest.Builder newGetAdSelectionDataRequestBuilder() {
        return new GetAdSelectionDataRequest.Builder();
    }

    public static PersistAdSelectionResultRequest.Builder newPersistAdSelectionResultRequestBuilder() {
        return new PersistAdSelectionResultRequest.Builder();
    }

    public static FrequencyCapFilters.Builder newFrequencyCapFiltersBuilder() {
        return new FrequencyCapFilters.Builder();
    }

    /**
     * The three arguments go straight to the KeyedFrequencyCap.Builder constructor in the same
     * order: two ints, then the Duration interval.
     */
    public static KeyedFrequencyCap.Builder newKeyedFrequencyCapBuilder(int i, int i2, Duration duration) {
        return new KeyedFrequencyCap.Builder(i, i2, duration);
    }

    /**
     * The Uri is handed unchanged to the UpdateSignalsRequest builder.
     */
    public static UpdateSignalsRequest.Builder newUpdateSignalsRequestBuilder(Uri uri) {
        return new UpdateSignalsRequest.Builder(uri);
    }

    /**
     * Empty like ensureLoaded; calling it has no other effect.
     */
    public static void ensureInitialized() {
    }
}
