package ui.nativead.callbacks;

import fxc.dev.app.ui.base.MultiNativeAdActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BaseFragmentCallback implements FlowCollector<Object> {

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
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        MultiNativeAdActivity fragment = this.fragment;
        int i = this.mode;
        switch (i) {
            case 0:
                List list = (List) obj;
                int intValue = MultiNativeAdActivity.INITIAL_INDEX;

                fragment.getListAdHelper().adsFlow.setValue(list);
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Only true replaces nativeAds with an empty list. False leaves it as it was.
                if (booleanValue) {
                    int intValue2 = MultiNativeAdActivity.INITIAL_INDEX;
                    fragment.getListAdHelper().adsFlow.setValue(CollectionsKt.emptyList());
                }
                return unit;
        }
    }
}
