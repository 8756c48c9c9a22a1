/*
 * Provides a suspend action that posts its string to a shared LiveData, without using the scope it
 * receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PostStringValueAction(@JvmField val value: String) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    LiveDataHolders.valueLiveData.postValue(value)
  }
}
