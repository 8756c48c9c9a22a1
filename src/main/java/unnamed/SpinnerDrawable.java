/*
 * Draws a spinner of twelve rounded ticks arranged in a ring, each drawn with its own alpha, and
 * turns the ring in 30-degree jumps. A looping ValueAnimator supplies the angle, and
 * onAnimationUpdate stores it and requests a redraw. draw rebuilds the tick shape only when the
 * bounds change, then stamps it twelve times around the center. start and stop run and halt the
 * motion.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Animatable;

public final class SpinnerDrawable extends GrayPlaceholderDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    /**
     * Going from 30 to 3600 over 10 seconds covers 3570 degrees, almost ten turns per cycle.
     */
    public final ValueAnimator animator = ValueAnimator.ofInt(30, 3600);
    public int cachedHeight = 0;
    public int cachedWidth = 0;
    public int rotationDegrees = 0;
    public final Path tickPath = new Path();

    public SpinnerDrawable() {
        this.animator.setDuration(10000L);
        this.animator.setInterpolator(null);
        // A repeat count of -1 repeats forever, and mode 1 restarts each cycle from 30; a null
        // interpolator makes the progress linear.
        this.animator.setRepeatCount(-1);
        this.animator.setRepeatMode(1);
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator updatedAnimator) {
        // rotation advances in whole 30-degree steps, one tick at a time
        this.rotationDegrees = ((Integer) updatedAnimator.getAnimatedValue()).intValue() / 30 * 30;
        invalidateSelf();
    }

    @Override
    public final void start() {
        // Calling start again while the animation runs adds no second update listener.
        if (this.animator.isRunning()) {
            return;
        }
        this.animator.addUpdateListener(this);
        this.animator.start();
    }

    @Override
    public final void stop() {
        if (this.animator.isRunning()) {
            // Removing the update listener here lets a later start add it again without
            // duplicating it.
            this.animator.removeAllListeners();
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // Tick thickness is width / 22 but never below 1 pixel. For example, width 44 gives a
        // radius of 2, so a tick spans x from 32 to 44 along the vertical middle.
        float max = Math.max(1.0f, width / 22.0f);
        if (this.cachedWidth != width || this.cachedHeight != height) {
            this.tickPath.reset();
            this.tickPath.addCircle(width - max, height / 2.0f, max, Path.Direction.CW);
            this.tickPath.addRect(width - (5.0f * max), (height / 2.0f) - max, width - max, (height / 2.0f) + max, Path.Direction.CW);
            this.tickPath.addCircle(width - (5.0f * max), height / 2.0f, max, Path.Direction.CW);
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        canvas.save();
        // The whole ring is turned by the stored angle, then each tick by a further 30 degrees, so
        // twelve ticks fill 360 degrees; save and restore keep these rotations off later drawing.
        // The alpha runs (i + 5) * 17, for example 85 for the first tick and 255 for the eleventh.
        canvas.rotate(this.rotationDegrees, width / 2.0f, height / 2.0f);
        for (int i = 0; i < 12; i++) {
            this.paint.setAlpha((i + 5) * 17);
            canvas.rotate(30.0f, width / 2.0f, height / 2.0f);
            canvas.drawPath(this.tickPath, this.paint);
        }
        canvas.restore();
    }
}
