/*
 * Parcelable value holding a mod's metadata plus a description and local filePath, so it can
 * travel in Android bundles and intents.
 */
package fxc.dev.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadedModEntity(
  val id: String,
  val title: String,
  val resourceSize: String,
  val resource: String,
  val type: String,
  val idType: String,
  val preview: String,
  val description: String,
  val isLock: Boolean,
  val filePath: String,
):Parcelable{
}
