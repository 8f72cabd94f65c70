/*
 * Drives the splash screen's countdown: each tick launches the activity's tick work as a coroutine
 * in its lifecycle scope, and the end is handed to the activity's static finish handler.
 */
package fxc.dev.app.ui.splash;

import android.os.CountDownTimer;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashCountDownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long totalTimeMillis) {
        // Ticks every 10 ms, so the tick work can run up to about 100 times a second.
        super(totalTimeMillis, 10L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        SplashActivity.onCountDownFinished(this.activity);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, this.activity.tickWork(millisUntilFinished));
    }

}
