package unnamed;

/** One banner load of an AdMobProvider: the provider, its AdListener and load listener. */
public final class AdViewHolder {
    public AdMobProvider provider;
    public Object result;
    public Object listener;
    public Object loadListener;
}
