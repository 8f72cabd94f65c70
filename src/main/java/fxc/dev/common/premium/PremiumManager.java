package fxc.dev.common.premium;

import a5.PrefDelegate;

import df.PropertyRef;

import kf.StateFlows;

import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import md.PremiumProvider;

import me.LazyValue;

public final class PremiumManager implements PremiumProvider {
    public static final LazyValue instance = LazyKt.lazy(PremiumManager$Companion$INSTANCE$2.INSTANCE);
    /**
     * Seeded from preferences once at construction. Later preference changes reach it only if
     * something sets the flow.
     */
    public final MutableStateFlow premiumState = StateFlows.mutableStateFlow(isPremium());

    /**
     * True when either flag is set. The purchased flag is read only when the subscribed flag is
     * false.
     */
    public final boolean isPremium() {
        PremiumPrefs prefs = PremiumPrefs.INSTANCE;
        PrefDelegate subscribedPref = PremiumPrefs.subscribedPref;
        PropertyRef[] properties = PremiumPrefs.delegatedProperties;
        return (Boolean) subscribedPref.getValue(prefs, properties[0])
                || (Boolean) PremiumPrefs.purchasedPref.getValue(prefs, properties[1]);
    }
}
