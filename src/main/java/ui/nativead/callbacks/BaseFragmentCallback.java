package ui.nativead.callbacks;

import fxc.dev.app.ui.base.MultiNativeAdActivity;

import java.util.List;

import kotlin.collections.EmptyList;

import me.q_2;

public final class BaseFragmentCallback implements kf.c_2 {

    public final int mode;
    public final MultiNativeAdActivity fragment;

    public BaseFragmentCallback(MultiNativeAdActivity fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    /**
     * Mode 0 expects a List and passes it to the helper's nativeAds. Any other mode expects a
     * Boolean.
     */
    @Override
    public final Object e(Object obj, qe.c_2 continuation) {
        q_2 unit = q_2.a;
        MultiNativeAdActivity fragment = this.fragment;
        int i = this.mode;
        switch (i) {
            case 0:
                List list = (List) obj;
                int intValue = MultiNativeAdActivity.INITIAL_INDEX;

                fragment.getListAdHelper().nativeAds.l(list);
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Only true replaces nativeAds with an empty list. False leaves it as it was.
                if (booleanValue) {
                    int intValue2 = MultiNativeAdActivity.INITIAL_INDEX;
                    fragment.getListAdHelper().nativeAds.l(EmptyList.INSTANCE);
                }
                return unit;
        }
    }
}
