/*
 * Relays events and network responses into the measurement object. onEvent drops any event without
 * an app id, logging it when a host is present, and otherwise posts an ArgsTask of kind 12 to the
 * worker. onCallback passes its arguments to G unchanged for every mode.
 */
package app.runtime;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

import tasks.ArgsTask;

public final class EventLogRelay implements EventSink, ResponseHandler
{
	public final int mode;
	
	public final com.google.android.gms.measurement.internal.b_2 appMeasurement;
	
	public EventLogRelay(com.google.android.gms.measurement.internal.b_2 appMeasurement1, int mode)
	{
		this.mode = mode;
		appMeasurement = appMeasurement1;
	}

	@Override
	public final void onEvent(String appId, String eventName, Bundle bundle)
	{
		if (TextUtils.isEmpty(appId))
		{
			MeasurementHost host = appMeasurement.n;
			if (host != null)
			{
				Logger logger = host.logger;
				MeasurementHost.checkLogger(logger);
				logger.error.logValue(eventName, "AppId not known when logging event");
			}
			return;
		}
		com.google.android.gms.measurement.internal.b_2 measurement = appMeasurement;
		measurement.M1().post(new ArgsTask(this, appId, eventName, bundle, 12));
	}

	@Override
	public final void onCallback(String appId, int status, Throwable error, byte[] response, Map headers)
	{
		switch (mode)
		{
		case 0:
			appMeasurement.G(appId, status, error, response, headers);
			break;
		
		default:
			appMeasurement.G(appId, status, error, response, headers);
			break;
		}
	}
}
