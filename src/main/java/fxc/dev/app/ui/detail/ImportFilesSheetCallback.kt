/*
 * Handles a pick from the import bottom sheet by dismissing the sheet, then showing the activity's
 * importGameDialog. It then stores an ImportItemSelectedAction carrying the picked id and name in
 * that dialog's adHelper.
 */
package fxc.dev.app.ui.detail

import fxc.dev.app.widgets.dialog.itemImport.GameItemImportBottomSheetFragment

internal class ImportFilesSheetCallback(
    private val fragment: GameItemImportBottomSheetFragment,
    private val activity: DetailActivity,
) : (String, String) -> Unit {
    override fun invoke(id: String, name: String) {
        fragment.dismiss()

        activity.run {
            importGameDialog
                .show(supportFragmentManager, "ImportGameDialog")

            importGameDialog.adHelper =
                ImportItemSelectedAction(
                    activity, id, name
                )
        }
    }
}
