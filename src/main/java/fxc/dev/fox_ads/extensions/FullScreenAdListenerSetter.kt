/*
 * Wraps a paid-event value in u2_2 and forwards it through the bound md_2 receiver's a field,
 * logging any RemoteException instead of rethrowing it.
 */
package fxc.dev.fox_ads.extensions

import android.os.RemoteException
import com.google.android.gms.internal.ads.md_2
import e6.u2_2
import h6.f_2
import kotlin.jvm.internal.FunctionReferenceImpl
import z5.n_2

/**
 * Bound function reference that hands the paid-event callback to the ad's remote delegate.
 */
internal class FullScreenAdListenerSetter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<n_2, Unit> {

    override operator fun invoke(value: n_2) {
        // The cast throws ClassCastException when the bound receiver is not an md_2.
        val ad = receiver as md_2
        try {
            ad.a.Q2(u2_2(value))
        } catch (e: RemoteException) {
            f_2.R("#007 Could not call remote method.", e)
        }
    }
}
