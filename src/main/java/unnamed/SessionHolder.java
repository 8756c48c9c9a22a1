/*
 * Holds an ad provider host, a mutable text that starts null, and a listener and callback that are
 * each given this holder.
 */
package unnamed;

public final class SessionHolder {

    public final AdMobProvider host;
    public String text;
    public final AdViewListener listener;
    public final SessionCallback callback;

    public SessionHolder(AdMobProvider host) {
        super();
        this.host = host;
        this.text = null;
        this.listener = new AdViewListener(this, 1);
        this.callback = new SessionCallback(this);
    }

}
