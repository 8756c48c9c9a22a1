package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A connectivity monitor (registerCallback/unregister, as NetworkStateMonitor implements it); the
 * companion's [network] emits [NetworkAvailable] or [NetworkLost] as the default network comes and
 * goes, for as long as it is collected.
 */
interface NetworkMonitor {
    fun registerCallback(): Boolean
    fun unregister()

    companion object {
        const val NetworkAvailable = "available"
        const val NetworkLost = "lost"

        val network: Flow<String>
            get() = callbackFlow {
                val manager = AppContextHolder.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        trySend(NetworkAvailable)
                    }

                    override fun onLost(network: Network) {
                        trySend(NetworkLost)
                    }
                }
                manager.registerDefaultNetworkCallback(callback)
                awaitClose { manager.unregisterNetworkCallback(callback) }
            }
    }
}
