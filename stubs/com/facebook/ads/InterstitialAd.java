// Plain stand-in for the Facebook Audience Network interstitial used by HomeActivity.
// It never loads, holds or shows an ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    // Does nothing: no ad is ever held.
    public void loadAd() {
    }

    // Keeps the listener; no ad is ever held, so it is never called.
    public void loadAd(LoadConfig loadConfig) {
        if (loadConfig != null) {
            adListener = loadConfig.adListener;
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public static class LoadConfigBuilder {

        private InterstitialAdListener adListener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(adListener);
        }
    }

    public static class LoadConfig {

        private final InterstitialAdListener adListener;

        private LoadConfig(InterstitialAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
