package app.listener;

import adload.LoadedAd;

/** Receives a loaded ad. */
public interface ContentListener {

    /** Callback for when an ad has loaded. */
    void onAdLoaded(LoadedAd ad);
}
