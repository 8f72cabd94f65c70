package fxc.dev.core.domain.model

import json.JsonName

/**
 * JSON keys "_id", "resource_size", "id_type" and "is_lock" map to these fields; statusFavorite
 * defaults to false when absent.
 */
data class ModDetail(
    @JsonName("_id")
    val id: String,
    val subID: String,
    val images: String,
    val title: String,
    @JsonName("resource_size")
    val resourceSize: String,
    val resource: String,
    val type: String,
    @JsonName("id_type")
    val idType: String,
    val preview: String,
    val description: String,
    @JsonName("is_lock")
    val isLock: Boolean,
    val statusFavorite: Boolean = false,
)
