package fxc.dev.fox_tracking.inHouse

import kotlinx.serialization.json.JsonBuilder

/**
 * Json settings for the in-house tracking client.
 */
internal object InHouseJsonSettings : Function1<JsonBuilder, Unit> {
    /**
     * Used as the builderAction of Json(...), so it runs once for each Json instance built.
     */
    override fun invoke(builder: JsonBuilder) {
        // Fields the server adds that the response models lack are skipped instead of failing
        // decoding.
        builder.ignoreUnknownKeys = true
    }
}
