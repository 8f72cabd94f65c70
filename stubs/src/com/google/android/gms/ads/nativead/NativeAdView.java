// Stand-in for Google Mobile Ads: the frame an app lays a native ad out in; it shows the ad's
// headline and body in the views the app hands it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        // Sets the texts itself; in Google Mobile Ads the app sets them.
        if (headlineView instanceof TextView) {
            ((TextView) headlineView).setText(ad.getHeadline());
        }
        if (bodyView instanceof TextView) {
            ((TextView) bodyView).setText(ad.getBody());
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
