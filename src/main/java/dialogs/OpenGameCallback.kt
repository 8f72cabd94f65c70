package dialogs

/** What the "open game" dialog's buttons do. */
interface OpenGameCallback {
    /**
     * Each method is the action of one of the dialog's buttons.
     */
    fun openFileDirectory()

    fun launchTheGame()
}
