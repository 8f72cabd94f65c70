/*
 * Holds one screen record, which the screen-sending job in ActionTask reads for its timestamp,
 * activity name and class name. The three-argument constructor defaults ownedByApp to false and
 * durationMs to 0.
 */
package app.runtime;

public final class ScreenInfo
{
	public final String activityName;
	
	public final String className;
	
	public final long timestamp;
	
	/**
	 * The only mutable field; it is false at construction.
	 */
	public boolean consumed;
	
	public final boolean ownedByApp;
	
	public final long durationMs;
	
	public ScreenInfo(String activityName, String className, long timestamp)
	{
		this(activityName, className, timestamp, false, 0L);
	}
	
	public ScreenInfo(String activityName, String className, long timestamp, boolean ownedByApp, long durationMs)
	{
		this.activityName = activityName;
		this.className = className;
		this.timestamp = timestamp;
		consumed = false;
		this.ownedByApp = ownedByApp;
		this.durationMs = durationMs;
	}
}
