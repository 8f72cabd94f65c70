/*
 * Posts a single delayed runnable, postTask, to a main-looper handler shared by every instance.
 * schedule cancels any earlier post before adding a new one, so at most one is pending per
 * instance. lastPostTime records when the current post was made and is reset to 0 by cancel.
 */
package app.runtime;

import android.os.Handler;

import com.google.android.gms.internal.ads.gy0;

import common.Checks;

import time.DefaultClock;

public abstract class DelayedPoster
{
	public final ComponentHost owner;
	
	public final androidx.appcompat.widget.j_2 postTask;
	
	public volatile long lastPostTime;
	
	/**
	 * Static and volatile so every instance shares one handler and the unlocked read in getHandler
	 * sees a finished write.
	 */
	public static volatile gy0 mainHandler;
	
	public DelayedPoster(ComponentHost owner)
	{
		Checks.checkNotNull(owner);
		this.owner = owner;
		postTask = new androidx.appcompat.widget.j_2(this, 28, owner);
	}
	
	public abstract void execute();
	
	public final void cancel()
	{
		lastPostTime = 0L;
		getHandler().removeCallbacks(postTask);
	}
	
	public final void schedule(long delayMillis)
	{
		cancel();
		// A negative delay leaves only the cancel's effect, with nothing posted and lastPostTime
		// at 0.
		if (delayMillis >= 0L)
		{
			ComponentHost host = owner;
			((DefaultClock) host.getClock()).getClass();
			lastPostTime = System.currentTimeMillis();
			// A failed post is logged, but lastPostTime keeps the time just set.
			if (!getHandler().postDelayed(postTask, delayMillis))
			{
				Logger logger = owner.getLogger();
				Long delay = Long.valueOf(delayMillis);
				logger.error.logValue(delay, "Failed to schedule delayed post. time");
			}
		}
	}
	
	public final Handler getHandler()
	{
		if (mainHandler != null)
		{
			return mainHandler;
		}
		gy0 handler;
		// Rechecked under the class lock so two threads arriving together create only one handler.
		synchronized (DelayedPoster.class)
		{
			if (mainHandler == null)
			{
				mainHandler = new gy0(owner.getContext().getMainLooper(), 1);
			}
			handler = mainHandler;
		}
		return handler;
	}
}
