package fxc.dev.app.ui.onboard.adapter

/** One selectable card of an intro page: its title text, its picture and whether it is chosen. */
data class StatusEntry(
    @JvmField val textRes: Int?,
    @JvmField val icon: Int,
    @JvmField val selected: Boolean
)
