/*
 * Category entry from JSON where idType may be null and only isSelected is mutable, defaulting to
 * false.
 */
package fxc.dev.core.domain.model

import com.google.gson.annotations.SerializedName

data class Type(
    @SerializedName("id_type")
    val idType: String?,
    val type: String,
    var isSelected: Boolean = false,
)
