package fxc.dev.core.domain.model

import json.JsonName

/**
 * One page of results; hasNextPage and totalPage come straight from the response fields.
 */
data class PageResponse<T>(
    @JsonName("data")
    val data: List<T>,
    @JsonName("hasNextPage")
    val hasNextPage: Boolean,
    @JsonName("totalPage")
    val totalPage: Int
)
