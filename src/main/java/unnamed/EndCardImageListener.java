/*
 * Puts the bitmap loaded by the TradPlus ImageLoader into the end-card banner's icon view. On
 * failure the icon is left unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tradplus.ads.base.network.util.ImageLoader;
import com.tradplus.crosspro.ui.EndCardBannerView;

public final class EndCardImageListener implements ImageLoader.ImageLoaderListener {
   public final EndCardBannerView bannerView;

   public EndCardImageListener(EndCardBannerView view) {
      this.bannerView = view;
   }

   @Override
   public final void onSuccess(String url, Bitmap bitmap) {
      // The url is not compared, so any success callback replaces the current icon.
      this.bannerView.img_icon.setImageBitmap(bitmap);
   }

   @Override
   public final void onFail(String reason, String errorMsg) {
   }
}
