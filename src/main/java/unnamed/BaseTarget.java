/*
 * ImageTarget base that stores the request it is given and returns it from getRequest. Every
 * lifecycle and load callback is empty, so subclasses override only what they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class BaseTarget implements ImageTarget {
    public ImageRequest request;

    @Override
    public void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Final, so subclasses cannot hook destruction.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public ImageRequest getRequest() {
        return request;
    }

}
