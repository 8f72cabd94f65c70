package fxc.dev.app.ui.tutorial

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The tutorial screen's state: the step shown, from 0. */
class TutorialViewModel : ViewModel() {
    /**
     * Starts at the first step, 0. Outside code sees it only read-only.
     */
    private val step = MutableStateFlow(0)

    fun stepFlow(): StateFlow<Int> = step.asStateFlow()
}
