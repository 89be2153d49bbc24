/*
 * Promo banner: shows the name of the first ad that ads.json gave and tells its listener loaded,
 * or failed when there is none. A click opens the ad's store page and tells the listener clicked.
 */
package com.evbelio.funkinmod.pr;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import org.json.JSONObject;

import ads.AdsResponseListener;

import banner.BannerListener;

public class BannerPromote extends TextView {
    public BannerPromote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBannerListener(final BannerListener listener) {
        if (AdsResponseListener.ads.isEmpty()) {
            setOnClickListener(null);
            listener.onBannerAdFailed();
            return;
        }
        final JSONObject ad = AdsResponseListener.ads.get(0);
        setText(ad.optString("name"));
        setOnClickListener(v -> {
            openStorePage(getContext(), ad.optString("package"));
            listener.onBannerAdClicked();
        });
        listener.onBannerAdLoaded();
    }

    // Opens the store page of the package: the market URI, or its web address when nothing handles it.
    public static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
