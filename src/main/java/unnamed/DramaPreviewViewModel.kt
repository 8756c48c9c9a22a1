package unnamed

import androidx.lifecycle.ViewModel

/** The detail screen's preview state (its activity holds it with viewModels()). */
class DramaPreviewViewModel : ViewModel()
