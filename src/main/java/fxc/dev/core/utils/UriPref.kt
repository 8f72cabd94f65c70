package fxc.dev.core.utils

import prefs.NullableStringPref

import com.chibatching.kotpref.KotprefModel

object UriPref : KotprefModel() {
    /**
     * Defaults to null, so callers must handle an unset location.
     */
    var locationUri: String? by NullableStringPref(null, null, false)
}
