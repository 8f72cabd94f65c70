/*
 * Gson-mapped mod summary read from JSON keys such as _id and is_lock; equality and hashing depend
 * only on id.
 */
package fxc.dev.core.domain.model

import com.google.gson.annotations.SerializedName

data class Mod(
  @SerializedName("_id") val id: String,
  val title: String,
  @SerializedName("resource_size")
  val resourceSize: String,
  val type: String,
  @SerializedName("id_type") val idType: String,
  val preview: String,
  @SerializedName("is_lock") var isLock: Boolean = true,
) {
  override fun equals(other: Any?): Boolean {
    // Two mods with equal ids compare equal even when title or isLock differ.
    return other is Mod && other.id == id
  }

  // idType is not part of the hash
  override fun hashCode(): Int {
    var result = id.hashCode()
    return result
  }
}
