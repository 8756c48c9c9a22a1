package unnamed

import kotlinx.coroutines.Job

/** The job a Debouncer has pending. */
class JobRef {
    var job: Job? = null
}
