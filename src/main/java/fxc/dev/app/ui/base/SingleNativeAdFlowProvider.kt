/*
 * Turns the single ad loader's ad flow into AdState values.
 */
package fxc.dev.app.ui.base

import fxc.dev.app.ui.search.AdState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class SingleNativeAdFlowProvider(private val activity: MultiNativeAdActivity<*>) : () -> Flow<AdState> {
    override fun invoke(): Flow<AdState> {
        val loader = activity.singleAdLoader.value
        // A null ad maps to Loading and any ad to Success, so consumers never see null.
        return loader.adFlow.map { ad -> if (ad == null) AdState.Loading else AdState.Success(ad) }
    }
}
