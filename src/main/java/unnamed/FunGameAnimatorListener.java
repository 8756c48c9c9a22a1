/*
 * Animator listener that, once its animation ends, hides three given views with GONE (8) and then
 * posts status 1 to the fun game view. The views are hidden before the status is posted.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.scwang.smartrefresh.header.fungame.FunGameView;

public final class FunGameAnimatorListener extends AnimatorListenerAdapter {
    public final FunGameView funGameView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    /**
     * The three views are kept in argument order and are all treated the same way at animation
     * end.
     */
    public FunGameAnimatorListener(FunGameView funGameView, View view, View view2, View view3) {
        this.funGameView = funGameView;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.firstView.setVisibility(8);
        this.secondView.setVisibility(8);
        this.thirdView.setVisibility(8);
        this.funGameView.postStatus(1);
    }
}
