/*
 * Drives a ProgressBar instead of a view transform: on each frame the interpolated time picks a
 * progress value between the start and end values.
 */
package app.garlevel.vizzweb.androidapp.Others;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Moves a ProgressBar's progress from one value to another over the animation's duration.
 */
public class ProgressBarAnimation extends Animation {

    private final ProgressBar hProgressBar;
    private final float hFrom;
    private final float hTo;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        hProgressBar = progressBar;
        hFrom = from;
        hTo = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // A linear mix cast down to int. From 0 to 80, time 0.5 gives 40, and time 0.99 gives
        // 79.2, cut to 79.
        hProgressBar.setProgress((int) (hFrom + (hTo - hFrom) * interpolatedTime));
    }
}
