package unnamed

import androidx.lifecycle.ViewModel

/** The profile screen's view model, built by ServiceFactory (group 1, id 0); it holds no state yet. */
class ProfileViewModel : ViewModel()
