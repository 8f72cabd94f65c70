package fxc.dev.app.ui.splash;

import android.os.CountDownTimer;

import coroutineutils.CoroutineUtils;

import lifecycleutils.LifecycleUtils;

/**
 * Ticks every 10 ms, so onTick runs about 100 times per second for the whole splash duration.
 */
public final class SplashCountDownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long totalTimeMillis) {
        super(totalTimeMillis, 10L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Completion is handled by the activity, not by this timer.
        SplashActivity.onCountDownFinished(this.activity);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Each tick launches a new coroutine in the activity's lifecycle scope, so tick work stops
        // with that scope.
        CoroutineUtils.launch(LifecycleUtils.getLifecycleScope(this.activity), null, null, new SplashActivity$createTimer$1$onTick$1(millisUntilFinished, this.activity, null), 3);
    }

}
