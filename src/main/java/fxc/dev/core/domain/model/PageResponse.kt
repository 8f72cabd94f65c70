/*
 * Generic Gson envelope for one page of results, carrying the items list plus hasNextPage and
 * totalPage.
 */
package fxc.dev.core.domain.model

import com.google.gson.annotations.SerializedName

data class PageResponse<T>(
    @SerializedName("data")
    val data: List<T>,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean,
    @SerializedName("totalPage")
    val totalPage: Int
)
