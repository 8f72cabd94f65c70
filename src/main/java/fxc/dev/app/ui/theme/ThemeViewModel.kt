package fxc.dev.app.ui.theme

import androidx.lifecycle.ViewModel
import fxc.dev.app.utils.AppPref
import kotlinx.coroutines.flow.MutableStateFlow

/** The theme screen's state: whether the dark theme is the stored choice. */
class ThemeViewModel : ViewModel() {
    /**
     * Reads the stored choice once, when the view model is created.
     */
    val uiState = MutableStateFlow(AppPref.isDarkTheme)
}
