/*
 * Asks the user to rate the app. onCreate wires the cancel and submit buttons to
 * ItemInteractionHandler2 and stretches the window to full width, and show records that the prompt
 * was displayed. On submit, a rating of 4 or more opens the store listing, falling back to a web
 * link. Every submit then marks the app as rated, shows a thank-you message and dismisses the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.RatingusManager;

import java.util.HashMap;

import per.wsj.library.AndRatingBar;

public final class RatingDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public View cancelButton;
    public AndRatingBar ratingBar;
    public final Activity activity;

    public RatingDialog(Activity activity) {
        super(activity, R.style.dialogBg_dark_065);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_ratingus_layout);
        ImageView imageView = findViewById(R.id.bg);
        cancelButton = findViewById(R.id.cancel);
        // Mode 0 is attached to cancel and mode 1 to submit.
        cancelButton.setOnClickListener(new ItemInteractionHandler2(this, 0));
        findViewById(R.id.rate_submit).setOnClickListener(new ItemInteractionHandler2(this, 1));
        ratingBar = findViewById(R.id.ratingbar);
        Window window = getWindow();
        // Without a window, the method returns here, which also skips attaching the rating-change
        // listener below.
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with the height fitted to the
        // content.
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        ratingBar.setOnRatingChangeListener(new MultiModeFactory(2));
    }

    @Override
    public void show() {
        super.show();
        // The dialog is already on screen, so an exception while recording the display is dropped
        // rather than propagated.
        try {
            RatingusManager.get().setShowDlg();
        } catch (Exception e) {
        }
    }

    public final void onClick(View view) {
        HashMap hashMap;
        int id = view.getId();
        // Cancel logs an event and dismisses without marking the app as rated.
        if (id == R.id.cancel) {
            MultiTypeFactory.getInstance().getClass();
            MultiTypeFactory.logEvent("Popup_Rate_No");
            super.dismiss();
        } else if (id == R.id.rate_submit) {
            // A null rating bar or a rating under 4 skips the store. For example, 4.0 opens it and
            // 3.5 does not.
            if (ratingBar != null && ratingBar.getRating() >= 4.0f) {
                Uri parse = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If nothing handles the market: scheme, the same listing is opened as a web
                    // URL instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }
            // Reached for every submit, including ratings below 4 and 0.
            RatingusManager.get().setRatinged();
            Logger3.show("Thanks for your feedback");
            // The local variable shadows the field of the same name.
            RatingBar ratingBar = this.ratingBar;
            if (ratingBar != null) {
                float rating = ratingBar.getRating();
                if (rating > 0) {
                    hashMap = new HashMap();
                    hashMap.put("Rate", rating + "");
                    MultiTypeFactory.getInstance().getClass();
                }
                hashMap = new HashMap();
                hashMap.put("Rate", rating + "");
                MultiTypeFactory.getInstance().getClass();
            }
            super.dismiss();
        }
    }
}
