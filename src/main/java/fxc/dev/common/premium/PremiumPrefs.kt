/*
 * Kotpref-backed store for two premium flags, each false until set.
 */
package fxc.dev.common.premium

import com.chibatching.kotpref.KotprefModel

object PremiumPrefs : KotprefModel() {
  var isSubscribed by booleanPref()
  var isUnlockByCode by booleanPref()
}
