/*
 * ImageView that spins its image around its centre, one turn every two seconds without end,
 * controlled by start, pause and stop. start builds the rotation lazily and attaches it with
 * setAnimation. pause freezes the angle by shifting the animation's start time on every frame.
 * stop, or hiding the view, discards the animation, so the next start begins again from 0°.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class RotateImageView extends ImageView {


    private PausableAnim animation;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initAnimation() {
        animation = new PausableAnim(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(2000);
        setAnimation(animation);
    }


    @Override
    public void setVisibility(int visibility) {
        // Any value other than VISIBLE clears and drops the animation. Showing the view again does
        // not resume it; start must be called.
        if (visibility != VISIBLE) {
            clearAnimation();
            stop();
        }
        super.setVisibility(visibility);
    }


    public void start() {
        if (animation == null) {
            initAnimation();
        }
        // A fresh animation is not paused, so resume simply leaves it running.
        animation.resume();
    }

    public void pause() {
        if (animation != null) {
            animation.pause();
        }
    }

    public void stop() {
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

    class PausableAnim extends RotateAnimation {
        private long pausedTime = 0;
        private boolean paused = false;

        public PausableAnim(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue,
                            int pivotYType, float pivotYValue) {

            super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
        }

        @Override
        public boolean getTransformation(long currentTime, Transformation outTransformation) {

            // pausedTime 0 is the not-captured marker. The first frame after pause records the
            // elapsed time, and later frames move the start time so the elapsed time stays fixed.
            // For example, an animation started at 1000 whose first paused frame is at 1500 stores
            // 500; at 1800 the start becomes 1300, still 500 in.
            if (paused && pausedTime == 0) {
                pausedTime = currentTime - getStartTime();
            }
            if (paused) {
                setStartTime(currentTime - pausedTime);
            }

            return super.getTransformation(currentTime, outTransformation);
        }

        public void pause() {
            // The reset makes the next frame recapture the elapsed time. resume keeps the shifted
            // start, so spinning continues from the frozen angle.
            pausedTime = 0;
            paused = true;
        }

        public void resume() {
            paused = false;
        }
    }
}
