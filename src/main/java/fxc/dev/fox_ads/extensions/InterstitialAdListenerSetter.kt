package fxc.dev.fox_ads.extensions

import android.os.RemoteException
import com.google.android.gms.internal.ads.ul
import e6.u2_2
import h6.f_2
import kotlin.jvm.internal.FunctionReferenceImpl
import z5.n_2

/**
 * Bound function reference that hands the paid-event callback to the ad's remote delegate.
 */
internal class InterstitialAdListenerSetter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<n_2, Unit> {

    /**
     * When c is null nothing is queued, so a delegate that arrives later never gets this callback.
     * Only a RemoteException is caught.
     */
    override operator fun invoke(value: n_2) {
        // Casting fails with ClassCastException for any receiver other than ul, before the try
        // block is reached.
        val ad = receiver as ul
        try {
            // The delegate may not be available yet
            ad.c?.w1(u2_2(value))
        } catch (e: RemoteException) {
            // A RemoteException is logged and swallowed, so the callback is simply not registered
            // and the caller never sees the failure.
            f_2.R("#007 Could not call remote method.", e)
        }
    }
}
