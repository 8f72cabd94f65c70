package fxc.dev.common.premium;

import android.content.Context;

import com.chibatching.kotpref.initializer.KotprefInitializer;

import java.util.List;

import q2.StartupInitializer;

import qg.LogSetup;
import qg.LogTrees;

import zc.CollectionsHelper;

public final class PremiumInitializer implements StartupInitializer {
    @Override
    public final List dependencies() {
        // Kotpref must be initialised first because PremiumManager reads its premium flags from
        // preferences.
        return CollectionsHelper.listOf(new Class[]{KotprefInitializer.class});
    }

    @Override
    public final Object create(Context context) {
        // Forces the lazy singleton so premium state is read during startup, before logging is
        // reset and reinstalled.
        PremiumManager value = (PremiumManager) PremiumManager.instance.getValue();
        LogTrees.INSTANCE.reset();
        LogSetup.install();
        return value;
    }
}
