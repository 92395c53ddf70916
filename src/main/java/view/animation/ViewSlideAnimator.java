/*
 * Slides a list of views vertically with staggered ObjectAnimators: the first two views use one
 * timing and the rest use a faster one. Each animation starts from the view's current
 * translationY, so a slide begins wherever the view sits now. The listener is told when the last
 * view's animation ends, which can only happen when the list has at least three views.
 */
package view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ViewSlideAnimator {
    private ArrayList<View> views;
    private int offset;
    private AnimationListener listener;

    public interface AnimationListener {
        void onSlideInEnd();
        void onSlideOutEnd();
    }

    public ViewSlideAnimator(@NonNull ArrayList<View> views, int offset) {
        this.views = views;
        this.offset = offset;
    }
    public static ObjectAnimator createSlideAnimator(View view, int target, long duration) {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), target);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.setDuration(duration);
        return slideAnimator;
    }
    public void animateIn() {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            ObjectAnimator animator;
            // The first two views take 240 ms and start 0 and 60 ms in. Later views take 120 ms
            // and wait half of 60 ms for each position past index 3, so index 4 waits 30 ms and
            // index 5 waits 60 ms.
            if (i < 2) {
                animator = createSlideAnimator(view, 0, 240);
                animator.setStartDelay(i * 60);
            } else {
                animator = createSlideAnimator(view, 0, 120);
                if (i == views.size() - 1) {
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The listener is read when the animation ends, not when it starts,
                            // and a null listener is skipped.
                            if (listener != null) listener.onSlideInEnd();
                        }
                    });
                }
                animator.setStartDelay(((i - 3) * 60) / 2);
            }
            animator.start();
        }
    }
    public void animateOut() {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            ObjectAnimator animator;
            if (i < 2) {
                // Each of the first two views moves down by height plus elevation plus offset,
                // times its position. With height 100, elevation 4 and offset 6, index 0 moves 110
                // and index 1 moves 220.
                animator = createSlideAnimator(view, (int) ((view.getHeight() + view.getElevation() + offset) * (i + 1)), 240);
                animator.setStartDelay(i * 60);
            } else {
                // Later views move up by the same step for each position past index 2, so with a
                // 110 step, index 3 goes to -110 and index 4 goes to -220.
                animator = createSlideAnimator(view, (int) (-(view.getHeight() + view.getElevation() + offset) * (i - 2)), 120);
                if (i == views.size() - 1) {
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (listener != null) listener.onSlideOutEnd();
                        }
                    });
                }
                animator.setStartDelay(((i - 3) * 60) / 2);
            }
            animator.start();
        }
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }
}
