package fxc.dev.core.domain.model

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * Items start locked because isLock defaults to true; it can change later.
 */
@Parcelize
data class ItemElementMod(
  @JsonName("id")
  val id: String,
  @JsonName("title")
  val title: String,
  @JsonName("linkImage")
  val linkImage: String,
  @JsonName("description")
  val description: String,
  var isLock: Boolean = true
) : Parcelable
