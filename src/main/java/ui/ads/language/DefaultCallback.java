/*
 * Shared AdjustCallback instance with no state and no methods of its own.
 */
package ui.ads.language;

import adjust.AdjustCallback;

public final class DefaultCallback implements AdjustCallback {

    public static final DefaultCallback INSTANCE = new DefaultCallback();
}
