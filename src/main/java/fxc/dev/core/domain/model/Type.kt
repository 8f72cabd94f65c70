package fxc.dev.core.domain.model

import json.JsonName

/**
 * idType may be null; isSelected is mutable, defaulting to false.
 */
data class Type(
    @JsonName("id_type")
    val idType: String?,
    val type: String,
    var isSelected: Boolean = false,
)
