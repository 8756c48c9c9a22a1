/*
 * Receives the result of an asynchronous ad SDK image load and shows the loaded bitmap in the
 * banner view's icon.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tradplus.ads.base.network.util.ImageLoader;
import com.tradplus.crosspro.ui.BannerView;

public final class BannerImageListener implements ImageLoader.ImageLoaderListener {
    public final BannerView bannerView;

    public BannerImageListener(BannerView bannerView2) {
        this.bannerView = bannerView2;
    }

    /**
     * Load failures are ignored, so the icon keeps whatever image it already had.
     */
    @Override
    public final void onFail(String str, String str2) {
    }

    @Override
    public final void onSuccess(String str, Bitmap bitmap) {
        this.bannerView.img_icon.setImageBitmap(bitmap);
    }
}
