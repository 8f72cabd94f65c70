/*
 * Gson-mapped, Parcelable list item with id, title, image link and description; isLock is mutable
 * and takes true when a constructor call omits it.
 */
package fxc.dev.core.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemElementMod(
  @SerializedName("id")
  val id: String,
  @SerializedName("title")
  val title: String,
  @SerializedName("linkImage")
  val linkImage: String,
  @SerializedName("description")
  val description: String,
  var isLock: Boolean = true
) : Parcelable
