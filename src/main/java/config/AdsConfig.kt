package config

import com.chibatching.kotpref.KotprefModel

/** Ad switches, kept in preferences. */
object AdsConfig : KotprefModel() {
    /**
     * Defaults to true until a value is stored.
     */
    var interstitialEnabled by booleanPref(true)
}
