/*
 * Holds app-wide boolean flags through Kotpref: each var reads and writes stored preferences and
 * falls back to its declared default while unset.
 */
package fxc.dev.app.utils

import com.chibatching.kotpref.KotprefModel

object AppPref : KotprefModel() {

	private val firstLaunchAppPref = booleanPref(true)
	private val openedGamePref = booleanPref(false)
	private val darkThemePref = booleanPref(true)
	private val importSafPref = booleanPref(true)

	var isFirstLaunchApp by firstLaunchAppPref
	var isOpenedGame by openedGamePref
	var isDarkTheme by darkThemePref
	var isImportSAF by importSafPref
	var showLanguageGuidePref by booleanPref(true)
}
