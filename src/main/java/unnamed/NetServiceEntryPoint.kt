package unnamed

import com.zenvovia.happy.look.net.NetService

/** Entry point of the singleton component (Hilt's @EntryPoint shape): what code outside injection reaches. */
interface NetServiceEntryPoint {
    fun netService(): NetService
}
