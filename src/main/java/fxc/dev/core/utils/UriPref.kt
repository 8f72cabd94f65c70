/*
 * Kotpref singleton persisting one nullable string, locationUri, which reads null until assigned.
 */
package fxc.dev.core.utils

import com.chibatching.kotpref.KotprefModel

object UriPref : KotprefModel() {
    var locationUri: String? by nullableStringPref(null)
}
