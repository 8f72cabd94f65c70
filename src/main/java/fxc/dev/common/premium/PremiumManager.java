/*
 * Reports premium status from stored preferences: a user is premium when subscribed or unlocked by
 * code, and ad-free exactly when premium. One lazily created instance is shared, and its state
 * flow is seeded once from preferences.
 */
package fxc.dev.common.premium;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PremiumManager {
    public static final Lazy<PremiumManager> instance = LazyKt.lazy(PremiumManagerInstance.Companion.getInstance());
    /**
     * The value is read once, when the instance is built; nothing in this class updates the flow
     * later.
     */
    public final MutableStateFlow<Boolean> premiumState = StateFlowKt.MutableStateFlow(isPremium());

    public static PremiumManager getInstance() {
        return instance.getValue();
    }

    /** Premium users see no ads. */
    public final boolean isAdFree() {
        return isPremium();
    }

    public final boolean isPremium() {
        PremiumPrefs prefs = PremiumPrefs.INSTANCE;
        return prefs.isSubscribed() || prefs.isUnlockByCode();
    }
}
