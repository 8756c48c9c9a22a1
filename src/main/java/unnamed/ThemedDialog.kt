package unnamed

import android.app.Dialog
import android.content.Context

/** A dialog in one of the app's dialog styles. */
class ThemedDialog(context: Context, style: Int) : Dialog(context, style)
