package fxc.dev.fox_ads.extensions

import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.FunctionReferenceImpl
import z5.n_2

/**
 * Bound function reference that hands the paid-event callback to a native ad.
 */
internal class NativeAdListenerSetter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<n_2, Unit> {

    /**
     * The cast throws ClassCastException when the bound receiver is not a NativeAd; the callback
     * is passed through unchanged.
     */
    override operator fun invoke(value: n_2) {
        (receiver as NativeAd).i(value)
    }
}
