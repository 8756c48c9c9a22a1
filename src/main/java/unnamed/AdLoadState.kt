package unnamed

/** Where the detail screen's unlock ad is: 0 idle, 1 showing (DramaPlayAdManager.showRewardAd sets it). */
class AdLoadState(var state: Int)
