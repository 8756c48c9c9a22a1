package unnamed

import android.view.View

/** The rating dialog's buttons (0 cancel, 1 submit): each goes to the dialog's own onClick. */
class ItemInteractionHandler2(val dialog: RatingDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.onClick(v)
}
