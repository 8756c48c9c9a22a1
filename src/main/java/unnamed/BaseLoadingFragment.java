/*
 * Base fragment that inflates a layout chosen by a subclass. Except for BookDetailFragment, it
 * stacks that layout under an error view and a loading overlay inside a FrameLayout. The loading
 * overlay starts visible and stays until hideStatus or onRestRequestComplete hides it; showLoading
 * brings it back. Request start and completion are forwarded to a hosting BaseAppCompatActivity.
 * onVisible fires only when the fragment is both user-visible and resumed, reached from either
 * setUserVisibleHint or onResume.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseAppCompatActivity;

public abstract class BaseLoadingFragment extends Fragment implements TaskRunner {
   public View loadingView;
   public View errorView;
   /**
    * Holds the last value given to setUserVisibleHint. It is false until then, so onResume alone
    * never calls onVisible.
    */
   public boolean userVisible = false;

   public void onVisible() {
   }

   @Override
   public final boolean isUIFinish() {
      // A detached fragment, with no activity, counts the same as one whose activity is finishing.
      return this.getActivity() == null || this.getActivity().isFinishing();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(this.getLayoutResId(), container, false);
      // BookDetailFragment is shown without the loading/error overlay
      if (this instanceof BookDetailFragment) {
         return view;
      }
      // The returned FrameLayout, not the inflated view, becomes the fragment's root view.
      return this.wrapWithStatusViews(inflater, view);
   }

   public final FrameLayout wrapWithStatusViews(LayoutInflater inflater, View contentView) {
      // The wrapper uses the content view's context. -1 is MATCH_PARENT, so it fills its parent in
      // both directions.
      FrameLayout frameLayout = new FrameLayout(contentView.getContext());
      frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      this.loadingView = inflater.inflate(R.layout.view_loading_layout, frameLayout, false);
      // 0 is VISIBLE, so the overlay covers the content from the start until a status method hides
      // it.
      this.loadingView.setVisibility(0);
      this.errorView = inflater.inflate(R.layout.view_net_error, frameLayout, false);
      // 8 is GONE, so the error view takes no space.
      this.errorView.setVisibility(8);
      View retryBtn = this.errorView.findViewById(R.id.book_shelf_tv_empty);
      // Clicks on the error layout's book_shelf_tv_empty view go to a ViewClickHandler built with
      // this fragment and 1.
      retryBtn.setOnClickListener(new ViewClickHandler(this, 1));
      // Child order sets drawing order. Later children draw on top, so loading covers error, which
      // covers the content.
      frameLayout.addView(contentView);
      frameLayout.addView(this.errorView);
      frameLayout.addView(this.loadingView);
      return frameLayout;
   }

   /**
    * Both views stay null for BookDetailFragment and before onCreateView, which is why each status
    * method checks them.
    */
   public final void showLoading() {
      if (this.loadingView != null) {
         this.loadingView.setVisibility(0);
      }

      if (this.errorView != null) {
         this.errorView.setVisibility(8);
      }
   }

   public final void hideStatus() {
      if (this.loadingView != null) {
         this.loadingView.setVisibility(8);
      }

      if (this.errorView != null) {
         this.errorView.setVisibility(8);
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      boolean isBookDetail = this instanceof BookDetailFragment;
      this.initViews(view);
   }

   /**
    * The default only returns the overlay to loading; it starts no request itself.
    */
   public void onRetryClick(View v) {
      this.showLoading();
   }

   @Override
   public final void onRestRequestStart(String message) {
      // The call is forwarded only when the host is a BaseAppCompatActivity; otherwise it does
      // nothing.
      if (this.getActivity() != null && this.getActivity() instanceof BaseAppCompatActivity) {
         BaseAppCompatActivity base = (BaseAppCompatActivity)this.getActivity();
         // The incoming message is dropped; the activity always receives an empty string.
         base.onRestRequestStart("");
      }
   }

   @Override
   public final void onRestRequestComplete() {
      if (this.getActivity() != null && this.getActivity() instanceof BaseAppCompatActivity) {
         BaseAppCompatActivity base = (BaseAppCompatActivity)this.getActivity();
         base.onRestRequestComplete();
      }

      // After the activity is told, both overlays are hidden so the content shows.
      if (this.loadingView != null) {
         this.loadingView.setVisibility(8);
      }

      if (this.errorView != null) {
         this.errorView.setVisibility(8);
      }
   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      this.userVisible = isVisibleToUser;
      // userVisible is stored first. If the fragment is not resumed yet, onResume calls onVisible
      // later.
      if (this.userVisible) {
         if (this.isResumed()) {
            this.onVisible();
         }
      } else {
         if (this.isResumed()) {
         }
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Whichever of setUserVisibleHint and onResume comes last triggers onVisible, and every
      // resume while visible triggers it again.
      if (this.userVisible) {
         this.onVisible();
      }
   }

   public abstract int getLayoutResId();

   public abstract void initViews(View view);
}
