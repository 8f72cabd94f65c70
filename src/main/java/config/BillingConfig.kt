package config

/** Which subscriptions the paywall offers; a yearly one with or without a free trial. */
object BillingConfig {
    /**
     * Compile-time constants: changing an offer needs a rebuild.
     */
    const val weekly = true
    const val monthly = true
    const val yearly = true
    const val yearlyTrial = true
}
