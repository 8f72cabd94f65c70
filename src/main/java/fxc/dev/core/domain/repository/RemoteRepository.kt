/*
 * Serves the mod server's data as flows: a mod's detail, a page of mods filtered by optional type
 * and search text, and the type list.
 */
package fxc.dev.core.domain.repository

import fxc.dev.core.domain.model.Mod
import fxc.dev.core.domain.model.ModDetail
import fxc.dev.core.domain.model.PageResponse
import fxc.dev.core.domain.model.Type
import kotlinx.coroutines.flow.Flow

interface RemoteRepository {
    fun getModDetail(modId: String): Flow<ModDetail>

    fun getMods(category: String?, search: String?, page: Int?): Flow<PageResponse<Mod>>

    fun getTypeList(): Flow<List<Type>>
}
