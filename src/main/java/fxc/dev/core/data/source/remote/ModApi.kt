package fxc.dev.core.data.source.remote

import fxc.dev.core.domain.model.Mod
import fxc.dev.core.domain.model.ModDetail
import fxc.dev.core.domain.model.PageResponse
import fxc.dev.core.domain.model.Type
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The mod server's API, relative to the base URL. */
interface ModApi {
    /**
     * Paths have no leading slash, so they resolve under the base URL's own path.
     */
    @GET("mods/{id}")
    suspend fun getModDetail(@Path("id") modId: String): ModDetail

    /** One page (0-based) of mods, filtered by type id and title text when given. */
    @GET("mods")
    suspend fun getMods(
        @Query("category") category: String?,
        @Query("search") search: String?,
        @Query("page") page: Int?
    ): PageResponse<Mod>

    @GET("types")
    suspend fun getTypeList(): List<Type>
}
