/*
 * Stand-in for the ad SDK's banner listener interface (an outside SDK no registry serves).
 */
package banner;

public interface BannerListener {
    void onBannerAdFailed();

    void onBannerAdClicked();

    void onBannerAdLoaded();
}
