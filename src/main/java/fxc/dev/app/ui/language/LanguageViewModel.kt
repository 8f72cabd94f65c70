package fxc.dev.app.ui.language

import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import ui.ads.language.LanguageModel
import ui.ads.language.Languages

/** The language screen's state: the languages to pick from, one of them checked once picked. */
class LanguageViewModel : ViewModel() {
    data class State(val languages: List<LanguageModel>)

    /**
     * Starts with Languages.languages. Each new list assigned here becomes a new State.
     */
    val languages = MutableStateFlow<List<LanguageModel>>(Languages.languages)

    /** A native ad the screen gets ahead of its own; none here. */
    val adFlow = MutableStateFlow<NativeAd?>(null)

    /**
     * MutableStateFlow skips a value equal to the current one, so reassigning an equal list emits
     * no new State.
     */
    fun stateFlow(): Flow<State> = languages.map(::State)
}
