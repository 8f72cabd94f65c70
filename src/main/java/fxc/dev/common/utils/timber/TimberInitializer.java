/*
 * App Startup initializer with no dependencies that clears all Timber trees and plants one debug
 * tree, returning Unit.
 */
package fxc.dev.common.utils.timber;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.startup.Initializer;

import kotlin.Unit;

import timber.log.Timber;

public final class TimberInitializer implements Initializer<Unit> {
    @Override
    public final List dependencies() {
        return new ArrayList<>();
    }

    @Override
    public final Unit create(Context context) {
        Timber.Forest.uprootAll();
        Timber.Forest.plant(new Timber.DebugTree());
        return Unit.INSTANCE;
    }
}
