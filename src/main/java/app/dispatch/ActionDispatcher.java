/*
 * Gathers many small callback and helper behaviours into one class, with the int field mode
 * choosing which one an instance serves and the field target holding the object that behaviour
 * works on. Constructors set both fields, and e() can replace target later; each method casts
 * target to the type it needs, so a method only works on an instance built for it. The behaviours
 * include banner ad loading, turning analytics events into crash-log breadcrumbs, measuring and
 * walking views, applying window insets to padding, and wiring two provider graphs. They also
 * cover preference reset after a restore, event listener registration, handling app set ID
 * failures, and reading key/value configuration from a content provider.
 */
package app.dispatch;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.z0_2;

import ui.bindings.BottomNavBinding;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.internal.ads.og_2;
import com.google.android.gms.internal.ads.vg;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.n_2;
import com.google.android.material.navigation.j_2;
import com.google.android.material.navigation.l_2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.z_2;
import com.google.gson.JsonIOException;

import d9.k_2;
import d9.o_2;

import e6.r_2;

import e7.g_2;
import e7.h0_2;
import e7.i0_2;
import e7.k0_2;
import e7.m0_2;
import e7.o0_2;
import e7.r0_2;
import e7.x_2;
import e7.y_2;

import fxc.dev.app.ui.main.MainActivity;

import g1.a1_2;
import g1.j0_2;
import g1.j2_2;
import g1.p1_2;

import i8.c_2;

import j$.util.Objects;

import j.m_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import melon.playground.mod.addons.R;

import n5.s_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.b_2;

import v0.h_2;

import z5.f_2;

import za.i_2;

public final class ActionDispatcher implements com.google.android.gms.common.internal.b_2, Continuation, UserMessagingPlatform.OnConsentFormLoadSuccessListener, i0_2, ConsentInformation.OnConsentInfoUpdateSuccessListener, n_2, com.google.android.material.button.a_2, m_2, c_2, b9.b_2, c9.a_2, SuccessContinuation, i_2, lb.b_2 {

	// Selects which of the combined implementations this instance serves
	public int mode;
	/**
	 * Holds the object the selected behaviour acts on, such as an int array, a Bundle,
	 * SharedPreferences, a Type or a registered receiver; it is cast without checks, so the wrong
	 * type fails with ClassCastException.
	 */
	public Object target;

	/**
	 * The second argument is not stored, and target stays null until something assigns it.
	 */
	public ActionDispatcher(int mode, int extra) {
		this.mode = mode;
	}

	/**
	 * When both wh.j.n() and the vg.Ca flag read true, the load is handed to the h6.a_2.b executor
	 * as a p1_2 task and the method returns at once; otherwise a zp loader is built on the calling
	 * thread and the callback is given to it. A null request becomes a null request payload rather
	 * than an error.
	 */
	public static void loadBannerAd(Context context, f_2 request, b_2 callback) {
		AdFormat format = AdFormat.BANNER;
		vg.a(context);
		if ((Boolean) wh.j.n()) {
			og_2 flag = vg.Ca;
			if ((Boolean) r_2.d.c.a(flag)) {
				h6.a_2.b.execute(new p1_2(context, format, request, null, callback, 2, 0));
				return;
			}
		}
		zp loader;
		(loader = new zp(context, format, request == null ? null : request.a, null, 0)).u(callback);
	}

    /**
     * Builds an object with a "name" field and a "parameters" object that copies each bundle entry
     * unchanged; for example, name "win" and a bundle holding level=3 give name "win" with
     * parameters {level: 3}; a JSONException from put reaches the caller.
     */
    public static String eventToJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

	/**
	 * Both callbacks forward unchanged to the d_2 held in target.
	 */
	@Override
	public final void K(int reason) {
		((d_2) target).K(reason);
	}

	@Override
	public final void L() {
		((d_2) target).L();
	}

    /**
     * A null view gives an all-zero rectangle; otherwise target must be an int array of at least
     * two elements, as the kind-28 constructor creates, and it receives the screen x and y before
     * they are paired with the view's size.
     */
    @Override
    public final JSONObject a(View view) {
		if (view == null) {
			return nb.b_2.a(0, 0, 0, 0);
		} else {
			int width = view.getWidth();
			int height = view.getHeight();
			view.getLocationOnScreen((int[]) target);
			int[] location = (int[]) target;
			return nb.b_2.a(location[0], location[1], width, height);
		}
     }

	/**
	 * Mutates padding in place: the bottom grows by insets.a(), and the side insets are swapped in
	 * right-to-left layout. For example, in left-to-right layout with start padding 8 and insets
	 * left 4, right 6, the start becomes 12 and the end grows by 6; in right-to-left layout the
	 * start would gain 6 instead.
	 */
	@Override
	public final j2_2 b(View view, j2_2 insets, z0_2 padding) {
		int bottom = padding.d;
		padding.d = insets.a() + bottom;
        WeakHashMap views = a1_2.a;
		int direction = j0_2.d(view);
		int rtl = 1;
        if (direction != 1) {
			rtl = 0;
		}
		int left = insets.b();
		int right = insets.c();
		int start = padding.a += rtl != 0 ? right : left;
		int end = padding.c += rtl == 0 ? right : left;
		j0_2.k(view, start, padding.b, end, padding.d);
		return insets;
	}

    /**
     * Events are silently dropped until e() has registered a receiver. Otherwise the
     * "$A$:"-prefixed JSON is queued on the worker together with the milliseconds elapsed since
     * core.d. A serialization failure only logs a warning, so the event is lost but the caller is
     * not interrupted.
     */
    @Override
    public final void c(Bundle bundle, String name) {
		d9.m_2 receiver = (d9.m_2) target;
        if (receiver != null) {
            try {
                String breadcrumb = "$A$:" + eventToJson(bundle, name);
				o_2 core = receiver.a;
				core.getClass();
				long elapsed = System.currentTimeMillis() - core.d;
				com.google.firebase.crashlytics.internal.common.a_2 worker = core.g;
				worker.getClass();
				k_2 logTask = new k_2(worker, elapsed, breadcrumb);
				worker.e.b(logTask);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

	/**
	 * Synchronized with isPreferencesEmpty so a check and a clear on this instance do not
	 * interleave; commit writes synchronously.
	 */
	public final synchronized void clearPreferences() {
		((SharedPreferences) target).edit().clear().commit();
	}

    /**
     * Replaces any earlier receiver, so c() forwards to the latest one only; the debug line is
     * written only when DEBUG logging (level 3) is enabled for the tag.
     */
    @Override
    public final void e(d9.m_2 receiver) {
        target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * target must be a ParameterizedType whose first type argument is a plain Class.
     * EnumMap<Color, String> yields an empty EnumMap keyed by Color.class, while a raw EnumMap or
     * a wildcard or type-variable argument throws JsonIOException.
     */
    @Override
    public final Object g() {
		Object current;
		Object held = current = target;
        if (!((Type) current instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) target).toString());
        }
        Type type = ((ParameterizedType) (Type) held).getActualTypeArguments()[0];
        if (!(type instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) target).toString());
        }
        return new EnumMap<>((Class) type);
    }

    @Override
    public final void h(j.o_2 menu) {
    }

    /**
     * Returning false leaves the menu item unhandled here.
     */
    @Override
    public final boolean i(j.o_2 menu, MenuItem item) {
        return false;
    }

    public final synchronized boolean isPreferencesEmpty() {
		return ((SharedPreferences) target).getAll().isEmpty();
    }

	/**
	 * The value is passed to ud.a_2.o with the label "value" before being stored; target must be
	 * the Bundle that non-28 kinds create.
	 */
	public final void putString2(String key, String value) {
		ud.a_2.o(value, "value");
		((Bundle) target).putString(key, value);
	}

    /**
     * Duplicate detection uses equals against each pair's first element under the list lock, and a
     * repeat registration is only logged. The listener and its wrapper are recorded before any
     * remote call.
     */
    public final void registerEventListener(u8.b_2 listener) {
		g1_2 measurement = (g1_2) target;
		measurement.getClass();
		ArrayList listeners;
		listeners = measurement.e;
		f1_2 wrapper;
		synchronized (listeners) {
            for (int i = 0; i < measurement.e.size(); i++) {
                if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
					return;
                }
            }
			wrapper = new f1_2(listener);
            measurement.e.add(new Pair(listener, wrapper));
		}
		// With no direct service, or when the direct call throws one of the listed exceptions,
		// registration is retried through measurement.f with an m1_2 task.
		if (measurement.i != null) {
			try {
                measurement.i.registerOnMeasurementEventListener(wrapper);
				return;
			} catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ex) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
		}
		measurement.f(new m1_2(measurement, wrapper, 2));
    }

    /**
     * target must be the Application; a null value throws IllegalStateException naming the missing
     * type. Fields are filled in dependency order, because later providers read c, d, f and g
     * after they are set, so reordering these steps would pass nulls into the constructors.
     */
    public final e7.c_2 buildAppComponent() {
		Object current;
		Object held = current = target;
		if ((Application) current == null) {
			String message = String.valueOf(Application.class.getCanonicalName()).concat(" must be set");
			throw new IllegalStateException(message);
		}

		Application application = (Application) held;

		e7.c_2 component = new e7.c_2();
		component.a = component;

		if (application == null) {
			throw new NullPointerException("instance cannot be null");
		} else {
			c.a_2 appModule = new c.a_2(application, 2);
			component.b = appModule;
			e7.j0_2 appProvider = h0_2.a(new g_2(appModule, 0));
			component.c = appProvider;
			component.d = h0_2.a(x_2.j);
			s_2 selfProvider = new s_2(component, 11);
			component.e = selfProvider;
			// Wraps the component's own s_2 provider in a mode-5 dispatcher, whose zza later
			// builds an e7.l_2 from it and the e7.z_2.b instance.
			component.f = h0_2.a(new ActionDispatcher(selfProvider));
			e7.j0_2 cachedApp = (e7.j0_2) component.c;
			component.g = new o0_2(appModule, cachedApp);
			e7.j0_2 sharedProvider = h0_2.a(new n2.a_2());
			component.h = sharedProvider;
			e7.f_2 factory = new e7.f_2(appModule, cachedApp);
			component.i = factory;
			e7.a_2 combined = new e7.a_2(sharedProvider, factory, cachedApp);
			component.j = combined;
			e7.j0_2 staticProvider = (e7.j0_2) component.d;
			e7.j0_2 wrappedProvider = (e7.j0_2) component.f;
			e7.j0_2 pairedProvider = (e7.j0_2) component.g;
			// The root provider takes every earlier provider, so it must be built after all of
			// them, and l in turn depends on it.
			r0_2 rootProvider = (r0_2) (component.k = new r0_2(appModule, staticProvider, cachedApp, wrappedProvider, pairedProvider, combined, sharedProvider));
			component.l = h0_2.a(new i3.o_2(cachedApp, rootProvider, wrappedProvider, 13));
			return component;
		}
	}

    /**
     * Requires an o5.j_2 module in target. The mode-14 dispatcher made here falls to the default
     * branch of zza, which reads the Context from the module and returns an i_2 built on it. Each
     * later provider reads fields assigned just before it.
     */
    public final h9.c_2 buildAppUpdateManager() {
		o5.j_2 module = (o5.j_2) target;
		if (module == null) {
			String message = String.valueOf(o5.j_2.class.getCanonicalName()).concat(" must be set");
			throw new IllegalStateException(message);
		} else {
			h9.c_2 component = new h9.c_2();
			component.a = component;
			com.google.android.play.core.appupdate.f_2 contextModule = (com.google.android.play.core.appupdate.f_2) (component.b = new com.google.android.play.core.appupdate.f_2(module));
			c_2 contextProvider = (c_2) (component.c = i8.b_2.a(new ActionDispatcher(contextModule, 14)));
			c_2 moduleForD = (c_2) component.b;
			component.d = i8.b_2.a(new i3.c_2(moduleForD, 17, contextProvider));
			c_2 moduleForE = (c_2) component.b;
			c_2 secondaryProvider = (c_2) (component.e = i8.b_2.a(new com.google.android.play.core.appupdate.d_2(moduleForE, 0)));
			c_2 dependencyProvider = (c_2) component.d;
			c_2 moduleForF = (c_2) component.b;
			c_2 managerProvider = i8.b_2.a(new i3.o_2(dependencyProvider, secondaryProvider, moduleForF, 16));
			component.f = managerProvider;
			component.g = i8.b_2.a(new com.google.android.play.core.appupdate.d_2(managerProvider, 1));
			return component;
		}
	}

	/**
	 * Publishes the loaded form through the AtomicReference so another thread can pick it up.
	 */
	@Override
	public final void onConsentFormLoadSuccess(ConsentForm form) {
		((AtomicReference) target).set(form);
	}

	/**
	 * The flag is cleared under consentInfo.e, the same lock object the m0_2 holds, so readers
	 * that take that lock see a consistent value.
	 */
	@Override
	public final void onConsentInfoUpdateSuccess() {
		m0_2 consentInfo = (m0_2) target;
		Object lock = consentInfo.e;
		synchronized (lock) {
			consentInfo.g = false;
		}
	}

	/**
	 * Only mode 2 has behaviour; every other mode returns null. For a failed, uncancelled task
	 * with an ApiException, codes 43001, 43002, 43003 and 17 retry by returning a fresh
	 * getAppSetIdInfo task, and codes 43000 and 15 swap in a failed task with a readable message.
	 * Success, cancellation and any other code return the original task.
	 */
	@Override
	public final Object then(Task task) {
		switch (mode) {
			case 2:
				a7.g_2 client = (a7.g_2) target;
				if (!task.isSuccessful() && !task.isCanceled()) {
					Exception exception = task.getException();
					if (exception instanceof ApiException) {
						int statusCode = ((ApiException) exception).b.getStatusCode();
						if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
							return client.b.getAppSetIdInfo();
						} else if (statusCode == 43000) {
							task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
						} else if (statusCode == 15) {
							task = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
						}
					}
				}
				return task;
			default:
				return null;
        }
	}

	/**
	 * Modes 23 and 24 describe the held URL or Field; other modes use Object's text.
	 */
	@Override
	public final String toString() {
		switch (mode) {
			case 23:
				return ((URL) target).toString();
			case 24:
				return ((Field) target).toString();
			default:
				return super.toString();
        }
	}

	@Override
	public final Object zza() {
		Context appContext;
		switch (mode) {
			case 5:
				y_2 instance = e7.z_2.b;
				zc.c_2.T(instance);
				return new e7.l_2((k0_2) target, instance);
			case 7:
				r4_2 loader = (r4_2) target;
                // An unstable client is acquired; a null result means no provider, so defaults are
                // used and nothing needs releasing.
                ContentProviderClient client = loader.a.acquireUnstableContentProviderClient(loader.b);
                if (client == null) {
                    Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
                    return Collections.emptyMap();
                }
                try {
                    // Each row supplies column 0 as key and column 1 as value, and a repeated key
                    // keeps the later row's value.
                    Cursor cursor = client.query(loader.b, r4_2.i, null, null, null);
                    try {
                        if (cursor == null) {
                            Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                            Map map;
							map = Collections.emptyMap();
							if (cursor != null) {
								cursor.close();
							}
							return map;
                        }

                        int count = cursor.getCount();
                        if (count == 0) {
                            Map map;
							map = Collections.emptyMap();
							cursor.close();
							return map;
						}

                        Map values;
						// Up to 256 rows use a q.f_2 sized to the row count; larger results use a
						// HashMap with load factor 1.0, so it holds count entries without
						// resizing.
						if (count <= 256) {
							values = new q.f_2(count);
						} else {
							values = new HashMap<>(count, 1.0F);
						}

                        while (cursor.moveToNext()) {
                            values.put(cursor.getString(0), cursor.getString(1));
                        }

                        // If moveToNext stopped before the end, the partial map is discarded and
                        // an empty map is returned instead.
                        if (!cursor.isAfterLast()) {
                            Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
							Map map;
							map = Collections.emptyMap();
							cursor.close();
							return map;
						}
						cursor.close();
						return values;
                    } catch (Throwable e) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
								e.addSuppressed(closeError);
							}
                        }
						throw e;
					}
                } catch (RemoteException e) {
                    Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
                    return Collections.emptyMap();
                } finally {
                    // Runs on every path after acquisition, including returns and rethrown errors.
                    client.release();
                }
			default:
				// Reached by mode 14, among others; a missing Context in the module throws
				// NullPointerException instead of building the i_2.
				appContext = ((com.google.android.play.core.appupdate.f_2) (c_2) target).b.a;
				if (appContext == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
				}
				return new com.google.android.play.core.appupdate.i_2(appContext);
		}
	}

	/**
	 * The second argument is ignored and target stays null.
	 */
	public ActionDispatcher(int mode, Object ignored) {
		this.mode = mode;
	}

	@Override
    public final void a(View view, JSONObject object, lb.a_2 walker, boolean ordered, boolean childFlag) {
		// Non-group views have no children to visit, so nothing is passed to the walker.
		if (!(view instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup)view;
		int i = 0;
		if (ordered) {
			// Children are grouped by Z so they are visited from back to front
			HashMap map = new HashMap<>();
            for (; i < group.getChildCount(); i++) {
                View childAt = group.getChildAt(i);
                ArrayList sameZ = (ArrayList) map.get(childAt.getZ());
                if (sameZ == null) {
                    sameZ = new ArrayList<>();
                    map.put(childAt.getZ(), sameZ);
                }
                sameZ.add(childAt);
            }
            // Z values are sorted in ascending order, and children sharing a Z keep their index
            // order; for example, A at z=2, B at z=0 and C at z=2 are visited as B, A, C.
            ArrayList zOrders = new ArrayList<>(map.keySet());
			Collections.sort(zOrders);
            Iterator iterator = zOrders.iterator();
            while (iterator.hasNext()) {
				for (View child : (ArrayList<View>) map.get((Float) iterator.next())) {
                    ((ob.a_2)walker).b(child, this, object, childFlag);
                }
            }
		} else {
            // Without ordering, children are visited in plain index order.
            for (; i < group.getChildCount(); i++) {
                View childAt = group.getChildAt(i);
                ((ob.a_2)walker).b(childAt, this, object, childFlag);
			}
        }
    }

    /**
     * Mode 5 is the zza branch that builds an e7.l_2 from this provider.
     */
    public ActionDispatcher(e7.j0_2 provider) {
		mode = 5;
		target = provider;
	}

    /**
     * Mode 29 with a null target; the argument is not stored.
     */
    public ActionDispatcher(Object ignored) {
        this(29, null);
    }

    public ActionDispatcher(Object value, int mode) {
		this.mode = mode;
		target = value;
	}

	/**
	 * Kind 28 prepares the two-element location buffer used by a(View); every other kind gets an
	 * empty Bundle for putString2.
	 */
	public ActionDispatcher(int kind) {
		mode = kind;
        if (kind == 28) {
            target = new int[2];
		} else {
            target = new Bundle();
        }
	}

	/**
	 * A null field throws NullPointerException here rather than later in toString.
	 */
	public ActionDispatcher(Field field) {
		mode = 24;
        Objects.requireNonNull(field);
		target = field;
	}

	public ActionDispatcher(Context context) {
		mode = 21;
        target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        Object lock = h_2.a;
        File noBackupDir = v0.c_2.c(context);
        File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // The marker lives outside backups, so its absence next to existing data means a restore
        if (!marker.exists()) {
            try {
                // createNewFile returns true only when this call made the file. On a fresh install
                // the file is created while the preferences are still empty, so nothing is
                // cleared; on a restore the data is already there and gets cleared.
                if (marker.createNewFile() && !isPreferencesEmpty()) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
					clearPreferences();
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * The incoming result is ignored; the continuation always completes with TRUE.
     */
    @Override
    public final Task then(Object result) {
        Void v = (Void) result;
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Mode 22 with a null target.
     */
    public ActionDispatcher() {
        this(22, null);
    }

    public ActionDispatcher(MaterialButtonToggleGroup group) {
        this(group, 10);
    }

	/**
	 * Sets mode 12 but leaves target null. The two values are clamped to the range 0 to 1, which
	 * leaves 0.1 and 0.6 unchanged, and d is reset to zero.
	 */
	public ActionDispatcher(SwipeDismissBehavior behavior) {
		mode = 12;
		behavior.getClass();
		behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
		behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
		behavior.d = 0;
    }
    
}
