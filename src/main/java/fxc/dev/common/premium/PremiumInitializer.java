/*
 * App Startup initializer that returns the shared PremiumManager and resets Timber to a single
 * debug tree. It runs after KotprefInitializer, so preferences are ready when the manager first
 * reads them.
 */
package fxc.dev.common.premium;

import android.content.Context;

import com.chibatching.kotpref.initializer.KotprefInitializer;

import java.util.List;

import androidx.startup.Initializer;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class PremiumInitializer implements Initializer<PremiumManager> {
    @Override
    public final List dependencies() {
        return CollectionsKt.listOf(new Class[]{KotprefInitializer.class});
    }

    @Override
    public final PremiumManager create(Context context) {
        PremiumManager value = PremiumManager.instance.getValue();
        // Uprooting first keeps a single debug tree even if another initializer already planted
        // one.
        Timber.Forest.uprootAll();
        Timber.Forest.plant(new Timber.DebugTree());
        return value;
    }
}
