/*
 * FlowCollector whose behaviour is fixed by mode at construction. In mode 0 it casts each emitted
 * value to List and sets it as the value of the activity's list ad helper adsFlow. In any other
 * mode it casts the value to Boolean. True replaces adsFlow with an empty list, and false leaves
 * it unchanged. Emission never suspends and always returns Unit.
 */
package ui.nativead.callbacks;

import fxc.dev.app.ui.base.MultiNativeAdActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BaseFragmentCallback implements FlowCollector<Object> {

    public final int mode;
    public final MultiNativeAdActivity activity;

    public BaseFragmentCallback(MultiNativeAdActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        MultiNativeAdActivity activity = this.activity;
        int mode = this.mode;
        switch (mode) {
            case 0:
                List list = (List) value;
                int intValue = MultiNativeAdActivity.INITIAL_INDEX;

                activity.getListAdHelper().adsFlow.setValue(list);
                return unit;
            default:
                // Throws ClassCastException if a collector built with a nonzero mode receives
                // anything other than a Boolean.
                boolean isPremium = ((Boolean) value).booleanValue();
                if (isPremium) {
                    int intValue2 = MultiNativeAdActivity.INITIAL_INDEX;
                    activity.getListAdHelper().adsFlow.setValue(CollectionsKt.emptyList());
                }
                return unit;
        }
    }
}
