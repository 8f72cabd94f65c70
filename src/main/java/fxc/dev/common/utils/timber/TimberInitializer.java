package fxc.dev.common.utils.timber;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.Unit;

import q2.StartupInitializer;

import qg.LogSetup;
import qg.LogTrees;

public final class TimberInitializer implements StartupInitializer {
    @Override
    public final List dependencies() {
        // An empty list means this initializer waits on no other startup initializer.
        return new ArrayList<>();
    }

    @Override
    public final Object create(Context context) {
        LogTrees.INSTANCE.reset();
        LogSetup.install();
        return Unit.INSTANCE;
    }
}
