/*
 * Builds the picker's starting URI from the primary volume's tree intent and hands the intent to
 * the activity's directoryLauncher.
 */
package fxc.dev.app.ui.detail

import android.net.Uri
import android.os.storage.StorageManager

// Opens the document tree picker at the game's files folder.
internal class OpenDirectoryAction(private val activity: DetailActivity) : () -> Unit {

    override fun invoke() {
        // Percent-encodes the slashes, so "/Android/data" becomes "%2FAndroid%2Fdata", to fit into
        // the document ID after the encoded colon.
        val encodedPath = "/Android/data/com.studio27.MelonPlayground/files".replace("/", "%2F")
        val systemService = activity.getSystemService("storage")
        val intent = (systemService as StorageManager).primaryStorageVolume.createOpenDocumentTreeIntent()
        // Turns the volume's tree root URI into a document URI, to which the colon and encoded
        // path are then appended.
        val initialUri = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString()
            .replace("/root/", "/document/")
        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri + "%3A" + encodedPath))
        activity.directoryLauncher.launch(intent)
    }
}
