package unnamed;

/**
 * One ad placement of the mp config (AppHelper.parseMpPlace): its name, format type, the network
 * and its unit id, and the loading options. Each provider is initialised with one.
 */
public class AdPlacement {
    public String name;
    public String type;
    public String placeId;
    public String sdk;
    public String bannerSize;
    public String expand;
    public boolean expandOnce;
    public long cacheTime;
    public long loadTime;
    public String appId;
    public String sceneId;
    public boolean al;
    public boolean si;
    public int sto;
    public double ecpm;
    public int avg;
    public int bufferSize;
    public String contentHash;
    /** "top" or "bottom" asks AdMob for a collapsible banner there. */
    public String collapsiblePosition;
    public boolean uniqueRequestId;
}
