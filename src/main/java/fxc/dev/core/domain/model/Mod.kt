package fxc.dev.core.domain.model

import json.JsonName

data class Mod(
  @JsonName("_id") val id: String,
  val title: String,
  @JsonName("resource_size")
  val resourceSize: String,
  val type: String,
  @JsonName("id_type") val idType: String,
  val preview: String,
  @JsonName("is_lock") var isLock: Boolean = true,
) {
  /**
   * Equality compares only id; other fields may differ.
   */
  override fun equals(other: Any?): Boolean {
    return other is Mod && other.id == id
  }

  // idType is not part of the hash
  override fun hashCode(): Int {
    var result = id.hashCode()
    // Each step is 31 * result + field hash; hashes 1 then 2 give 33.
    result = 31 * result + title.hashCode()
    result = 31 * result + resourceSize.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + preview.hashCode()
    result = 31 * result + isLock.hashCode()
    return result
  }
}
