/*
 * An immutable record of one paid impression. The constructor copies its eleven arguments into
 * public final fields, and nothing changes them afterwards.
 */
package unnamed;

/** One paid impression as a provider reports it: value in micros, currency, and where it came from. */
public final class RevenueEvent {
    public final String adType;
    public final long valueMicros;
    public final String currencyCode;
    public final int precisionType;
    public final String placementId;
    public final String placementType;
    public final String name;
    public final String appVersion;
    public final String adapterName;
    public final String format;
    public final String adSourceInstanceName;

    /**
     * Values are stored as given, with no null check or conversion. Nine of the parameters are
     * Strings, so swapping two of them still compiles; callers must keep the declared order.
     */
    public RevenueEvent(String adType, long valueMicros, String currencyCode, int precisionType, String placementId,
            String placementType, String name, String appVersion, String adapterName, String format,
            String adSourceInstanceName) {
        this.adType = adType;
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
        this.placementId = placementId;
        this.placementType = placementType;
        this.name = name;
        this.appVersion = appVersion;
        this.adapterName = adapterName;
        this.format = format;
        this.adSourceInstanceName = adSourceInstanceName;
    }
}
