package fxc.dev.app.ui.tutorial

/** One tutorial page: its text and picture. */
data class TutorialStep(val text: String, val imageRes: Int)
