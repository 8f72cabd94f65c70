// Stand-in for Kotpref's initializer artifact (not served): starts Kotpref with the app's context.
package com.chibatching.kotpref.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import com.chibatching.kotpref.Kotpref;

import java.util.Collections;
import java.util.List;

public final class KotprefInitializer implements Initializer<Kotpref> {
    @Override
    public Kotpref create(Context context) {
        Kotpref.INSTANCE.init(context);
        return Kotpref.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
