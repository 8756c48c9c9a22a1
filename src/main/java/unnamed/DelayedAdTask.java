package unnamed;

/** Reports a provider's paid event for its ad type and format when run (posted after a delay). */
public final class DelayedAdTask implements Runnable {
    private final AdMobProvider provider;
    private final String adType;
    private final String format;

    public DelayedAdTask(AdMobProvider provider, String adType, String format) {
        this.provider = provider;
        this.adType = adType;
        this.format = format;
    }

    @Override
    public void run() {
        AdMobProvider.reportPaidEvent(provider, null, null, adType, format);
    }
}
