package fxc.dev.core.data.repository

import fxc.dev.core.data.source.remote.ModApi
import fxc.dev.core.domain.repository.RemoteRepository
import fxc.dev.core.utils.AppDispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each flow is cold, so the API call reruns on every collection and emits one value. Each call is
 * shifted to the IO dispatcher, so requests run off the collector's thread.
 */
class RemoteRepositoryImpl(
  private val dispatcher: AppDispatchers,
  private val appApi: ModApi
) : RemoteRepository {

  override fun getModDetail(modId: String) = flow {
    emit(appApi.getModDetail(modId))
  }.flowOn(dispatcher.io)

  override fun getMods(
    category: String?,
    search: String?,
    page: Int?
  ) = flow {
    emit(
      appApi.getMods(
        category = category, search = search, page = page
      )
    )
  }.flowOn(dispatcher.io)

  override fun getTypeList() = flow {
    emit(appApi.getTypeList())
  }.flowOn(dispatcher.io)
}
