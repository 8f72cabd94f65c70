package fxc.dev.app.ui.main.home

import fxc.dev.core.domain.model.Mod
import fxc.dev.core.domain.model.PageResponse
import fxc.dev.core.domain.model.Type

/** Which mods the home list asks for: a page (from 0), search text and type, each optional. */
data class ModFilter(val page: Int, val search: String?, val type: Type?)

/** The home list: the mods of the pages loaded so far. */
data class HomeState(
    val mods: List<Mod> = emptyList(),
    val isLoading: Boolean = false,
    val hasNextPage: Boolean = true,
    val error: Throwable? = null
)

/** A step of a page load, folded onto the state. */
sealed class HomeAction {
    /**
     * Returns a new state built by copy; the given state is left unchanged.
     */
    abstract fun reduce(state: HomeState): HomeState

    object Loading : HomeAction() {
        /**
         * Starting a load clears the last error, so a retry does not keep showing it.
         */
        override fun reduce(state: HomeState) = state.copy(isLoading = true, error = null)
    }

    /** A page arrived: a refresh replaces the list, a later page extends it. */
    data class Success(val result: PageResponse<Mod>, val query: ModFilter, val isRefresh: Boolean) : HomeAction() {
        /**
         * With 20 mods shown and a 10-mod page, a refresh leaves 10 and a next page gives 30.
         * hasNextPage always follows the latest page.
         */
        override fun reduce(state: HomeState) = state.copy(
            mods = if (isRefresh) result.data else state.mods + result.data,
            isLoading = false,
            hasNextPage = result.hasNextPage,
            error = null
        )
    }

    data class Error(val throwable: Throwable) : HomeAction() {
        /**
         * An error keeps the loaded mods and hasNextPage, so the list stays on screen.
         */
        override fun reduce(state: HomeState) = state.copy(isLoading = false, error = throwable)
    }
}

/** The type chips' load. */
sealed class TypeState {
    object Idle : TypeState()
    object Loading : TypeState()
    data class Loaded(val types: List<Type>) : TypeState()
    object Empty : TypeState()
}
