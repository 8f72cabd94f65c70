/*
 * Gson model for one mod entry. The JSON keys _id, resource_size, id_type and is_lock map onto
 * camel-case properties, and the other fields match by name.
 */
package fxc.dev.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * statusFavorite has no serialized-name annotation, and it defaults to false when Kotlin code
 * constructs the object.
 */
data class ModDetail(
    @SerializedName("_id")
    val id: String,
    val subID: String,
    val images: String,
    val title: String,
    @SerializedName("resource_size")
    val resourceSize: String,
    val resource: String,
    val type: String,
    @SerializedName("id_type")
    val idType: String,
    val preview: String,
    val description: String,
    @SerializedName("is_lock")
    val isLock: Boolean,
    val statusFavorite: Boolean = false,
)
