package fxc.dev.app.ui.onboard

import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.onboard.adapter.StatusEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import melon.playground.mod.addons.R

/** What the intro pages offer to pick. */
enum class OnBoardSelection { MODS, WEAPON, CAR }

/** The intro's state: the page shown, and the cards a page offers (none picked yet). */
class OnBoardViewModel : BaseViewModel() {
    /**
     * Always 0, because the mutable flow behind it is not kept anywhere.
     */
    val stateFlow: StateFlow<Int> = MutableStateFlow(0).asStateFlow()

    /**
     * Four cards, none picked. Picks are toggled in the adapter's list, not here.
     */
    private val cards = MutableStateFlow(
        listOf(
            StatusEntry(R.string.weapons, R.drawable.tutorial_1, false),
            StatusEntry(R.string.vehicles, R.drawable.tutorial_2, false),
            StatusEntry(R.string.characters, R.drawable.tutorial_3, false),
            StatusEntry(R.string.buildings, R.drawable.tutorial_4, false)
        )
    )

    /**
     * A new collector first receives the current four cards.
     */
    fun selections(): Flow<List<StatusEntry>> = cards
}
