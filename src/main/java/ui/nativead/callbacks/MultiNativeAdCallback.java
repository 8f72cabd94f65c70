/*
 * Implements kf.c_2 for a MultiNativeAdFragment, choosing its branch by the mode set at
 * construction. Mode 0 casts the received object to List and hands it to l on
 * getListAdLoader().nativeAds. Other modes cast to Boolean, where true hands over
 * EmptyList.INSTANCE and false does nothing. q_2.a is returned in every case.
 */
package ui.nativead.callbacks;

import fxc.dev.app.ui.base.MultiNativeAdFragment;

import java.util.List;

import kotlin.collections.EmptyList;

import me.q_2;

public final class MultiNativeAdCallback implements kf.c_2 {

    public final int mode;
    public final MultiNativeAdFragment fragment;

    public MultiNativeAdCallback(MultiNativeAdFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object e(Object obj, qe.c_2 continuation) {
        q_2 unit = q_2.a;
        MultiNativeAdFragment fragment = this.fragment;
        int i = this.mode;
        switch (i) {
            case 0:
                List list = (List) obj;
                int intValue = MultiNativeAdFragment.defaultIndex;

                fragment.getListAdLoader().nativeAds.l(list);
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    int intValue2 = MultiNativeAdFragment.defaultIndex;
                    fragment.getListAdLoader().nativeAds.l(EmptyList.INSTANCE);
                }
                return unit;
        }
    }
}
