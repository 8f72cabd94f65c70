/*
 * Sends a purchase tracking request built from the app id and the event's period value to the
 * in-house API, then passes an empty array to qg.a_2.a.
 */
package fxc.dev.fox_tracking.inHouse

import java.util.Objects
import app.tracking.model.InHouseTrackingRequest
import app.tracking.model.InHouseTrackingResponse
import app.tracking.PurchaseTracking

internal class InHouseLogPurchaseEvent(private val tracking: InHouseEventTracking, private val event: PurchaseTracking) {
    suspend operator fun invoke() {
        val trackingRequest = InHouseTrackingRequest(tracking.appId, event.periods.value)

        // Any exception from track propagates to the caller, and the remaining lines are skipped.
        val response: InHouseTrackingResponse = tracking.apiService.track(trackingRequest)

        // The response is only stringified; the log call receives no arguments
        Objects.toString(response)
        qg.a_2.a(arrayOf<Any>())
    }
}
