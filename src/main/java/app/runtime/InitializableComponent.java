/*
 * Makes subclass initialization a one-time step counted on the host. The constructor adds to
 * componentCount, and initialize adds to initializedCount, so the host can compare the two totals.
 */
package app.runtime;

import base.Component;

import common.Checks;

public abstract class InitializableComponent extends Component
{
	public boolean initialized;
	
	public InitializableComponent(MeasurementHost host)
	{
		Checks.checkNotNull(host);
		this.host = host;
		host.componentCount++;
	}
	
	public abstract boolean attemptInit();
	
	public final void checkInitialized()
	{
		if (!initialized)
		{
			throw new IllegalStateException("Not initialized");
		} else
		{
			return;
		}
	}

	public final void initialize()
	{
		if (!initialized)
		{
			// Only a false result from attemptInit marks the component initialized and counts it;
			// a true result leaves it uninitialized, so initialize can be called again.
			if (!attemptInit())
			{
				((MeasurementHost) host).initializedCount.incrementAndGet();
				initialized = true;
				return;
			}
		} else
		{
			throw new IllegalStateException("Can't initialize twice");
		}
		return;
	}
}
