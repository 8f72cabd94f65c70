package fxc.dev.core.data.repository

import api.ModApi
import kotlinx.coroutines.flow.flow

/**
 * Each flow is cold, so the API call reruns on every collection and emits one value.
 */
class RemoteRepositoryImpl(
  private val appApi: ModApi
) {

  fun getModDetail(modId: String) = flow {
    emit(appApi.getModDetail(modId))
  }

  fun getMods(
    category: String,
    search: String,
    page: Int?
  ) = flow {
    emit(
      appApi.getMods(
        category = category, search = search, page = page
      )
    )
  }

  fun getTypeList() = flow {
    emit(appApi.getTypeList())
  }
}
