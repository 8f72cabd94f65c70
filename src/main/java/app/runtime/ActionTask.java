/*
 * Runs one of several small jobs chosen by kind, reading its inputs from target and payload, whose
 * runtime types differ per kind and are cast inside each case. The constructors fix kind and the
 * two operands; run then switches on kind, and most measurement cases expect to be on the worker
 * thread, which several check first. The jobs cover property writes, trigger URI queueing and
 * completion, id and consent updates, session id replies, screen and disconnect handling, queued
 * work, uploader start-up, WebView teardown and coroutine resumption. Any kind without its own
 * case drains a BoundedDispatcher's tasks in a loop.
 */
package app.runtime;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.RemoteException;
import android.util.SparseArray;
import android.webkit.WebView;

import async.PendingContinuation;

import base.Component;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzjc$zza;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzp;

import common.Checks;

import concurrent.FutureUtils;
import concurrent.TaskCallback;

import data.mod.DownloadedModDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;

import reporting.CrashReporter;

import scheduling.BoundedDispatcher;

import strings.ToStringBuilder;

import time.DefaultClock;

import ui.GuideAnimator;

import web.WebViewHolder;

public final class ActionTask implements Runnable
{
	/**
	 * Kinds 0 to 15 have their own cases in run; any other value falls to the default draining
	 * loop, and only kind 11 changes toString.
	 */
	public final int kind;
		
	/**
	 * Not final because the default branch overwrites it with each next task pulled from the
	 * dispatcher.
	 */
	public Object payload;
		
	public final Object target;
	
	/**
	 * Takes target before kind before payload; the constructor further down takes payload before
	 * target before kind, so callers must match the order they use.
	 */
	public ActionTask(Object target, int kind, Object payload)
	{
		this.kind = kind;
		this.payload = payload;
		this.target = target;
	}
	
	@Override
    public final void run()
    {
		switch (kind)
		{
			case 0:
				com.google.android.gms.measurement.internal.b_2 measurement = ((ServiceBinder) (target)).measurement;
				// Both branches pass the property's app id (checked non-null) to H and do nothing
				// when it returns null; a null zzc.zza() goes to m, any other value to D.
				measurement.Y();
				if (((zzaf) (payload)).zzc.zza() == null)
				{
					com.google.android.gms.measurement.internal.b_2 emptyOwner = ((ServiceBinder) (target)).measurement;
					zzaf emptyProperty = (zzaf) (payload);
					emptyOwner.getClass();
					String emptyAppId = emptyProperty.zza;
					Checks.checkNotNull(emptyAppId);
					zzp emptyAppInfo = emptyOwner.H(emptyAppId);
					if (emptyAppInfo != null)
					{
						emptyOwner.m(emptyProperty, emptyAppInfo);
					}
				} else
				{
					com.google.android.gms.measurement.internal.b_2 valueOwner = ((ServiceBinder) (target)).measurement;
					zzaf valueProperty = (zzaf) (payload);
					valueOwner.getClass();
					String valueAppId = valueProperty.zza;
					Checks.checkNotNull(valueAppId);
					zzp valueAppInfo = valueOwner.H(valueAppId);
					if (valueAppInfo != null)
					{
						valueOwner.D(valueProperty, valueAppInfo);
					}
				}
				break;
	
			// Target is a list of trigger items and payload the controller, the reverse of most
			// kinds.
			case 1:
				MeasurementController controller = (MeasurementController) payload;
				List newEvent = (List) target;
				controller.checkOnWorkerThread();
				// Nothing is queued or processed below API level 30.
				if (Build.VERSION.SDK_INT >= 30)
				{
					SparseArray triggerTimes = controller.getPrefs().getTriggerTimes();
					java.util.Iterator iterator = newEvent.iterator();
					do
					{
						if (!iterator.hasNext())
						{
							break;
						}
						zznk triggerUri = (zznk) iterator.next();
						// An item is queued when its key has no stored time or the stored time is
						// strictly older; stored 100 with zzb 150 queues it, while zzb 100 skips
						// it.
						if (!triggerTimes.contains(triggerUri.zzc) || ((Long) triggerTimes.get(triggerUri.zzc)).longValue() < triggerUri.zzb)
						{
							controller.getTriggerQueue().add(triggerUri);
						}
					} while (true);
					// Runs once after the loop even when no item was queued.
					controller.processTriggerQueue();
				}
				break;
				
			case 2:
				ControllerBase idOwner = (MeasurementController) payload;
				String newId = (String) target;
				IdStore idStore = idOwner.getIdStore();
				// Only a change from a non-null id fires onIdChanged: null to "a" stays silent,
				// "a" to "b" fires, and "a" to "a" does not.
				boolean changed = idStore.storedId != null && !idStore.storedId.equals(newId);
				idStore.storedId = newId;
				if (changed)
				{
					idOwner.getIdStore().onIdChanged();
				}
				break;
				
			case 3:
				MeasurementController interceptorHost = ((AppMeasurementDynamiteService) (target)).b.controller;
				MeasurementHost.checkController(interceptorHost);
				TaskCallback interceptor = (TaskCallback) (payload);
				interceptorHost.checkOnWorkerThread();
				interceptorHost.ensureStarted();
				// Setting null or the interceptor already present always passes; a different
				// interceptor is accepted only when none is set, otherwise checkState fails.
				if (interceptor != null && interceptor != interceptorHost.eventInterceptor)
				{
					boolean noneSet;
					if (interceptorHost.eventInterceptor == null)
					{
						noneSet = true;
					} else
					{
						noneSet = false;
					}
					Checks.checkState(noneSet, "EventInterceptor already set.");
				}
				interceptorHost.eventInterceptor = interceptor;
				break;
				
			case 4:
				Component session = ((MeasurementController) (target)).getSessionHelper();
				Long sessionId;
				// A session id is sent only when analytics storage consent is granted, the prefs
				// are not expired at the current time, and the stored id is non-zero; every other
				// path replies through Q(null).
				if (!session.getPrefs().getConsentState().isGranted(zzjc$zza.ANALYTICS_STORAGE))
				{
					session.getLogger().warn.log("Analytics storage consent denied; will not get session id");
					sessionId = null;
				} else
				{
					PrefsStore prefs = session.getPrefs();
					((DefaultClock) (session.getClock())).getClass();
					if (!prefs.isExpired(System.currentTimeMillis()) && session.getPrefs().storedSessionId.get() != 0L)
					{
						sessionId = Long.valueOf(session.getPrefs().storedSessionId.get());
					} else
					{
						sessionId = null;
					}
				}
				if (sessionId != null)
				{
					ResultSender sender = ((MeasurementHost) (((MeasurementController) (target)).host)).sender;
					MeasurementHost.checkSender(sender);
					sender.sendLong((com.google.android.gms.internal.measurement.w0_2) (payload), sessionId);
					break;
				}
				// A RemoteException from the null reply is logged, not rethrown.
				try
				{
					((com.google.android.gms.internal.measurement.w0_2) (payload)).Q(null);
					
				}
				catch (RemoteException e)
				{
					Logger sessionLogger = ((MeasurementHost) (((MeasurementController) (target)).host)).logger;
					MeasurementHost.checkLogger(sessionLogger);
					sessionLogger.error.logValue(e, "getSessionId failed with exception");
				}
				break;
			// The boolean payload is passed on with a second argument of true.
			case 5:
				((MeasurementController) target).setEnabled((Boolean) payload, true);
				break;
				
			case 6:
				PrefsStore consentPrefs = ((MeasurementController) (target)).getPrefs();
				ConsentSettings proposed = (ConsentSettings) payload;
				consentPrefs.checkOnWorkerThread();
				consentPrefs.checkOnWorkerThread();
				// A missing stored value reaches parse as null.
				ConsentSettings stored = ConsentSettings.parse(consentPrefs.getPreferences().getString("dma_consent_settings", null));
				// The proposed settings are written only if their source may override the stored
				// source; otherwise the stored value is kept and the rejected source is logged.
				if (ConsentRules.canOverride(proposed.source, stored.source))
				{
					SharedPreferences.Editor editor = consentPrefs.getPreferences().edit();
					editor.putString("dma_consent_settings", proposed.serialized);
					editor.apply();
					Logger consentLogger = ((MeasurementController) (target)).getLogger();
					ConsentSettings applied = (ConsentSettings) payload;
					consentLogger.verbose.logValue(applied, "Setting DMA consent(FE)");
					RemoteServiceClient serviceClient = ((MeasurementController) (target)).getServiceClient();
					serviceClient.checkOnWorkerThread();
					serviceClient.ensureStarted();
					// A non-remote client, or a remote service at version 241200 or above, gets
					// ServiceTask kind 1; older remote services get refresh(false).
					if (!serviceClient.isRemote() || serviceClient.getUtils().getServiceVersion() >= 241200)
					{
						RemoteServiceClient syncClient = ((MeasurementController) (target)).getServiceClient();
						syncClient.checkOnWorkerThread();
						syncClient.ensureStarted();
						syncClient.runTask(new ServiceTask(syncClient, 1));
					} else
					{
						((MeasurementController) (target)).getServiceClient().refresh(false);
					}
				} else
				{
					Logger ignoredLogger = ((MeasurementController) (target)).getLogger();
					Integer proposedSource = ((ConsentSettings) (payload)).source;
					ignoredLogger.info.logValue(proposedSource, "Lower precedence consent source ignored, proposed source");
				}
				break;
	
			case 7:
				RemoteServiceClient screenClient = (RemoteServiceClient) target;
				MeasurementService service = screenClient.service;
				if (service == null)
				{
					screenClient.getLogger().error.log("Failed to send current screen to service");
				} else
				{
					try
					{
						// A null screen still reaches the service as timestamp 0 with null names,
						// and onScreenSent runs only when the call did not throw.
						if ((ScreenInfo) payload == null)
						{
							service.setCurrentScreen(0L, null, null, ((RemoteServiceClient) target).getContext().getPackageName());
						} else
						{
							service.setCurrentScreen(((ScreenInfo) payload).timestamp, ((ScreenInfo) payload).activityName, ((ScreenInfo) payload).className, ((RemoteServiceClient) target).getContext().getPackageName());
						}
						((RemoteServiceClient) target).onScreenSent();
					}
					catch (RemoteException remoteException)
					{
						((RemoteServiceClient) target).getLogger().error.logValue(remoteException, "Failed to send current screen to the service");
					}
				}
				break;
			
			case 8:
				RemoteServiceClient disconnectedClient = ((ServiceConnectionHandler) target).client;
				ComponentName component = (ComponentName) payload;
				disconnectedClient.checkOnWorkerThread();
				// A second disconnect finds service already null and does nothing, so onDisconnect
				// runs once per lost connection.
				if (disconnectedClient.service != null)
				{
					disconnectedClient.service = null;
					disconnectedClient.getLogger().verbose.logValue(component, "Disconnected from device MeasurementService");
					disconnectedClient.checkOnWorkerThread();
					disconnectedClient.onDisconnect();
				}
				break;
				
			case 9:
				((com.google.android.gms.measurement.internal.b_2) (payload)).Y();
				com.google.android.gms.measurement.internal.b_2 queueOwner = (com.google.android.gms.measurement.internal.b_2) (payload);
				Runnable task = (Runnable) target;
				queueOwner.M1().checkOnWorkerThread();
				// The list is created on first use, then the task is appended before a0 runs.
				if (queueOwner.r == null)
				{
					queueOwner.r = new ArrayList<>();
				}
				queueOwner.r.add(task);
				((com.google.android.gms.measurement.internal.b_2) (payload)).a0();
				break;
				
			case 10:
				com.google.android.gms.measurement.internal.b_2 uploader = (com.google.android.gms.measurement.internal.b_2) target;
				uploader.M1().checkOnWorkerThread();
				uploader.m = new UploadListener(uploader);
				// Each component is built, registered and stored in turn; the count check below
				// compares t with u after all are registered.
				MeasurementDatabase database = new MeasurementDatabase(uploader);
				database.register();
				uploader.d = database;
				Processor processor = uploader.M();
				DataProvider provider = uploader.b;
				Checks.checkNotNull(provider);
				processor.provider = provider;
				UploadState uploadState = new UploadState(uploader);
				uploadState.register();
				uploader.k = uploadState;
				UploadQueue uploadQueue = new UploadQueue(uploader);
				uploadQueue.register();
				uploader.h = uploadQueue;
				UploadFilter uploadFilter = new UploadFilter(uploader);
				uploadFilter.register();
				uploader.j = uploadFilter;
				UploadBatcher uploadBatcher = new UploadBatcher(uploader);
				uploadBatcher.register();
				uploader.g = uploadBatcher;
				uploader.f = new UploadHelper(uploader);
				if (uploader.t != uploader.u)
				{
					Logger uploadLogger = uploader.H1();
					Integer registered = uploader.t;
					Integer required = uploader.u;
					// The mismatch is only logged; start-up continues and o is set to true
					// regardless.
					uploadLogger.error.logValues(registered, required, "Not all upload components initialized");
				}
				uploader.o = true;
				com.google.android.gms.measurement.internal.b_2 startedUploader = (com.google.android.gms.measurement.internal.b_2) target;
				startedUploader.M1().checkOnWorkerThread();
				MeasurementDatabase cleanupDb = startedUploader.d;
				com.google.android.gms.measurement.internal.b_2.q(cleanupDb);
				cleanupDb.prepare();
				MeasurementDatabase triggerDb = startedUploader.d;
				com.google.android.gms.measurement.internal.b_2.q(triggerDb);
				triggerDb.checkOnWorkerThread();
				triggerDb.ensureRegistered();
				// A max age of 0 turns the cleanup off. Otherwise rows whose timestamp differs
				// from now by more than the max age either way are deleted: with now 10000 and max
				// age 3000, a row at 6000 (difference 4000) goes and one at 8000 stays.
				if (triggerDb.hasDatabase() && ((Long) Flags.triggerUriMaxAge.get(null)).longValue() != 0L)
				{
					SQLiteDatabase sqlDatabase = triggerDb.getDatabase();
					ConfigFlag maxAge = Flags.triggerUriMaxAge;
					((DefaultClock) (triggerDb.getClock())).getClass();
					int rowsDeleted = sqlDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[] {
						String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))
					});
					if (rowsDeleted > 0)
					{
						Logger triggerLogger = triggerDb.getLogger();
						Integer deletedCount = Integer.valueOf(rowsDeleted);
						triggerLogger.verbose.logValue(deletedCount, "Deleted stale trigger uris. rowsDeleted");
					}
				}
				// The first run time is written only while it is still 0, so later starts keep the
				// original value.
				if (startedUploader.k.firstRunTime.get() == 0L)
				{
					LongPreference firstRun = startedUploader.k.firstRunTime;
					((DefaultClock) (startedUploader.b())).getClass();
					firstRun.set(System.currentTimeMillis());
				}
				startedUploader.A();
				break;
				
			case 11:
				try
				{
					// An ExecutionException is unwrapped so the callback sees its cause, while a
					// RuntimeException or Error is passed as is; either way the success path below
					// is skipped.
					FutureUtils.getDone((Future) payload);
				}
				catch (ExecutionException executionException)
				{
					((TaskCallback) target).onFailure(executionException.getCause());
					break;
				}
				catch (RuntimeException | Error e)
				{
					((TaskCallback) target).onFailure(e);
					break;
				}
				TaskCallback registration = (TaskCallback) target;
				((MeasurementController) registration.owner).checkOnWorkerThread();
				Object triggerItem = registration.item;
				// With the flag on, success is reported and the attempt counter resets to 1. With
				// it off, only the running flag is cleared. Both paths process the trigger queue
				// again.
				if (((MeasurementController) registration.owner).getConfig().isEnabled(null, Flags.triggerCallbacks))
				{
					registration.onSuccess();
					MeasurementController registeredController = (MeasurementController) registration.owner;
					registeredController.triggerRunning = false;
					registeredController.triggerAttempt = 1;
					Logger successLogger = registeredController.getLogger();
					String registeredUri = ((zznk) (triggerItem)).zza;
					successLogger.debug.logValue(registeredUri, "Successfully registered trigger URI");
					((MeasurementController) registration.owner).processTriggerQueue();
					break;
				}
				MeasurementController finishedController = (MeasurementController) registration.owner;
				finishedController.triggerRunning = false;
				finishedController.processTriggerQueue();
				Logger ranLogger = ((MeasurementController) (registration.owner)).getLogger();
				String ranUri = ((zznk) (triggerItem)).zza;
				ranLogger.debug.logValue(ranUri, "registerTriggerAsync ran. uri");
				break;
	
			case 12:
				CrashReporter.applySettings((CrashReporter) target, (com.google.firebase.crashlytics.internal.settings.a_2) payload);
				break;
				
			case 13:
				((WebView) payload).destroy();
				break;
				
			case 14:
				((PendingContinuation) target).resumeOn((kotlinx.coroutines.b_2) payload);
				break;
				
			case 15:
				((PendingContinuation) payload).resumeOn((kotlinx.coroutines.android.a_2) target);
				break;
				
			// Each task runs inside its own try, and failures go to handleException, so one
			// throwing task does not end the loop. The loop returns as soon as the dispatcher has
			// no next task.
			default:
				// After 16 tasks in a row, hand control back to the dispatcher if it wants it
				int iterations = 0;
				do
				{
					try
					{
						((Runnable) payload).run();
					}
					catch (Throwable throwable)
					{
						EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
						GuideAnimator.handleException(emptyContext, throwable);
					}
					BoundedDispatcher limiter = (BoundedDispatcher) target;
					Runnable next = limiter.nextTask();
					if (next == null)
					{
						return;
					}
					payload = next;
				} while (++iterations < 16 || !((BoundedDispatcher) target).dispatcher.needsDispatch());
				BoundedDispatcher redispatch = (BoundedDispatcher) target;
				redispatch.dispatcher.dispatchTask(redispatch, this);
		}
    }
	
	@Override
	public final String toString()
	{
		switch (kind)
		{
			case 11:
				// Kind 11 appends its callback as a value node after the builder's last node; all
				// other kinds fall back to Object.toString.
				ToStringBuilder builder = new ToStringBuilder(ActionTask.class.getSimpleName(), 0);
				TaskCallback callback = (TaskCallback) (target);
				DownloadedModDao node = new DownloadedModDao();
				((DownloadedModDao) (builder.last)).next = node;
				builder.last = node;
				node.value = callback;
				return builder.toString();
		}
		return super.toString();
	}

	public ActionTask(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

	/**
	 * The WebView is read from the holder here, so a later change to the holder's field does not
	 * affect which view kind 13 destroys.
	 */
	public ActionTask(WebViewHolder payload)
	{
		kind = 13;
		target = payload;
		this.payload = payload.webView;
	}

	/**
	 * Builds the kind 9 job that appends r to the measurement object's list.
	 */
	public ActionTask(com.google.android.gms.measurement.internal.b_2 measurement, Runnable r) {
        kind = 9;
        payload = measurement;
        target = r;
    }
}
