/*
 * Bundles static helpers with a StateObserver whose instance methods do nothing.
 * registerLifecycleDispatcher installs the report fragment on an activity, plus an l0_2 callback
 * on API 29 and up. dispatchLifecycleEvent pushes an event into the activity's LifecycleRegistry.
 * bitsFor maps a maximum size to a bit width, and matchesWrapped compares a string that may sit
 * inside one outer pair of parentheses. The static instance field is the shared object that
 * PerformanceLogger creates and reads; type only changes what toString returns.
 */
package app.performance;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.m0_2;

import observers.StateObserver;

import runtime.Intrinsics;

public class LifecycleHelper implements StateObserver {

    /**
     * Created lazily with type 0 by PerformanceLogger's constructor, under the LifecycleHelper
     * class lock.
     */
    public static LifecycleHelper instance;
    public static LifecycleHelper emptyInstance;
    public final int type;

    /**
     * Type 19 falls into toString's default branch.
     */
    public LifecycleHelper() {
        type = 19;
    }

    public static void registerLifecycleDispatcher(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT >= 29) {
            l0_2.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new l0_2());
        }
        FragmentManager manager = activity.getFragmentManager();
        // The fragment is added only when none holds this tag yet, so repeated calls for one
        // activity add it once; executePendingTransactions commits it at once rather than later.
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction().add(new m0_2(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            manager.executePendingTransactions();
        }
    }

    public static void dispatchLifecycleEvent(final Activity activity, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(event, "event");

        // Nothing happens unless the activity is a LifecycleOwner whose lifecycle is a
        // LifecycleRegistry.
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }

    }

    /**
     * Bounds are exclusive, so 8190 gives 13, 8191 gives 15 and 65535 gives 18; any negative size
     * gives 13, and 262143 or more throws.
     */
    public static int bitsFor(int maxSize) {
        if (maxSize < 8191) {
            return 13;
        } else if (maxSize < 32767) {
            return 15;
        } else if (maxSize < 65535) {
            return 16;
        } else if (maxSize < 262143) {
            return 18;
        }
        throw new IllegalArgumentException(com.mbridge.msdk.foundation.d.a.b_2.e("Can't represent a size of ",
                maxSize, " in Constraints"));
    }

    /**
     * An exact match returns true first, so a null toMatch can only match through that test; an
     * empty current returns false.
     */
    public static boolean matchesWrapped(String current, String toMatch) {
        Intrinsics.checkNotNullParameter(current, "current");
        if (Intrinsics.areEqual(current, toMatch)) {
            return true;
        } else {
            int count = 0;
            int openCount = 0;
            if (current.length() != 0) {
                for (int position = 0; position < current.length(); ++position) {
                    char item = current.charAt(position);
                    int index = count++;
                    // The first character must be '(', so "abc" fails unless it equalled toMatch
                    // exactly.
                    if (index == 0 && item != '(') {
                        return false;
                    }

                    if (item == '(') {
                        ++openCount;
                    } else if (item == ')') {
                        --openCount;
                        // Depth may reach zero only at the last character, so "(a)(b)" fails at
                        // index 2 and the whole string must be one wrapped group.
                        if (openCount == 0 && index != current.length() - 1) {
                            return false;
                        }
                    }
                }

                // Depth zero here means the last character is the closing ')'. For example, "( x
                // )" strips to " x ", which is run through C0 and compared with "x"; a string like
                // "((a)" ends with depth 1 and returns false.
                if (openCount == 0) {
                    String inner = current.substring(1, current.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(inner, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String trimmed = kotlin.text.b_2.C0(inner).toString();
                    return Intrinsics.areEqual(trimmed, toMatch);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Whatever type is, isEmpty always reports false and the methods below up to the overrides
     * have empty bodies.
     */
    public boolean isEmpty() {
        return false;
    }

    public void setVisible(boolean visible) {

    }

    public void setActive(boolean active) {

    }

    public void onDestroyed() {

    }

    @Override
    public final void reset() {}

    @Override
    public final void setValue(int listenerId, Object item) {}

    @Override
    public final String toString() {
        // Only type 2 prints "Empty"; every other type uses Object's default text.
        switch (type) {
            case 2:
                return "Empty";
            default:
                return super.toString();
        }
    }

    public LifecycleHelper(int type) {
        this.type = type;
    }

}
