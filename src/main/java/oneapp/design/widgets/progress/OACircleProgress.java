/*
 * Circular progress View that draws a full ring in the unfinished color, then an arc for
 * progress/max in the finished color. Three animators drive it. The spin animator rotates the
 * whole view, the fill animator grows an extra solid arc after the progress arc, and the fade
 * animator lowers the finished arc's alpha. The flags spinning, finished and fading track which
 * mode is active, and finished blocks a new fill, fade or showComplete while one is running.
 * stopSpinning returns everything to the start position. Every invalidate rebuilds the Paint, so
 * the setters take effect on the next draw.
 */
package oneapp.design.widgets.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.res.StyleableIds;

import app.resources2.DimenResources;

import java.util.Locale;

import oneapp.domain.internal.AppBrand;

public class OACircleProgress extends View {
    /**
     * Factor from 0 to 1 applied to the finished color's alpha. The fade lowers it, and
     * startSpinning and startFill set it back to 1.
     */
    private float alpha = 1.0f;

    /**
     * Durations in milliseconds, ready to pass to startSpinning, startFill or startFade.
     */
    public static final Long SPIN_DURATION = 2500L;
    public static final Long DEFAULT_DURATION = SPIN_DURATION;
    public static final Long FILL_DURATION = 1500L;

    /**
     * Set in onMeasure and inset by half the stroke width, so the stroke stays inside the view.
     */
    private RectF arcBounds = new RectF();
    private Paint paint;
    private float strokeWidth;
    private int max;
    private int progress = 0;
    /**
     * Start angle in degrees of the finished arc, read from attributes with a default of 90.
     */
    private float angle;
    private int finishedColor;
    private int unfinishedColor;
    private final int defaultUnfinishedColor = Color.rgb(72, 106, 176);
    
    private ValueAnimator spinAnimator;
    private ValueAnimator fillAnimator;
    private ValueAnimator fadeAnimator;
    /**
     * True while a fill or fade runs. It is cleared when they end and by stopSpinning.
     */
    private boolean finished;
    private boolean spinning;
    private boolean fading;
    /**
     * Extra degrees drawn right after the progress arc, driven by the fill. A value of 360 is what
     * isComplete checks for.
     */
    private int currentSweep;

    /**
     * Built on the first draw from gradientColors and the measured centre, then kept for later
     * draws.
     */
    private SweepGradient sweepGradient;

    private int[] gradientColors;

    private boolean gradientEnabled;

    private final int minSize;

    private final float defaultStrokeWidth;

    private ProgressCallback callback;

    public OACircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OACircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Pixel sizes read from dimension resources: the suggested minimum size and the fallback
        // stroke width.
        minSize = context.getResources().getDimensionPixelSize(DimenResources.dimen_100);
        defaultStrokeWidth = context.getResources().getDimensionPixelSize(DimenResources.dimen_4);

        TypedArray attributes = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableIds.OACircleProgress, defStyleAttr, 0);
        // applyAttributes sets strokeWidth last, after its setMax and setProgress calls have
        // already rebuilt the paint. The initPaint that follows picks up the final width.
        applyAttributes(attributes);
        attributes.recycle();
        initPaint();
    }

    @ColorInt
    public static int adjustAlpha(@ColorInt int color, float factor) {
        // Scales only the alpha channel. For example, alpha 255 with factor 0.5 gives round(127.5)
        // = 128, and factor 0 gives a fully transparent color.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    private void onSpinUpdate(ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();
        // Maps the animated fraction to whole degrees; 0.5 gives 180. A fraction of 1.0 gives 360
        // % 360 = 0, so each loop starts again from upright.
        setRotation((int) (progress * 360) % 360);
    }

    private void onFillUpdate(ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();
        // Only the fraction is used, not the animator's 0..100 value; 0.25 gives 90 degrees.
        int value = (int) (progress * 360);
        if(value == 0) { // prevents complete visual stop on start
            value = 1;
        }

        // always change the sweep so that every frame redraws a visible step
        if(this.currentSweep == value) {
            this.currentSweep += 1;
        } else {
            this.currentSweep = value;
        }
        invalidate();
    }

    private void onFadeUpdate(ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();
        // Alpha falls linearly; a fraction of 0.4 gives 0.6.
        alpha = 1.0f-progress;
        invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedColor;
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return minSize;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return minSize;
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedColor;
    }

    @Override
    public void invalidate() {
        // Rebuilding the paint here means color, stroke width and gradient changes all take effect
        // through a single invalidate call.
        initPaint();
        super.invalidate();
    }

    protected void applyAttributes(TypedArray attributes) {
        // Defaults are a 90-degree start, a white finished color, a max of 100 and a progress of
        // 0.
        angle = attributes.getFloat(StyleableIds.OACircleProgress_angle, 90);
        finishedColor = attributes.getColor(StyleableIds.OACircleProgress_finishedColor, Color.WHITE);
        unfinishedColor = attributes.getColor(StyleableIds.OACircleProgress_unfinishedColor, defaultUnfinishedColor);
        // max is set before progress because setProgress wraps against getMax.
        setMax(attributes.getInt(StyleableIds.OACircleProgress_max, 100));
        setProgress(attributes.getInt(StyleableIds.OACircleProgress_progress, 0));
        strokeWidth = attributes.getDimension(StyleableIds.OACircleProgress_strokeWidth, defaultStrokeWidth);
    }

    protected void initPaint() {
        paint = new Paint();
        paint.setColor(defaultUnfinishedColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // round stroke caps only for the matching app brand
        String brand = "exampleBrand".toLowerCase(Locale.ROOT);
        if (brand.contains(AppBrand.TOYOTA.getDisplayName().toLowerCase(Locale.ROOT))) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            paint.setStrokeCap(Paint.Cap.SQUARE);
        }

        // The first two stops are the finished color made fully transparent and the last two are
        // opaque. With the positions 0, .25, .68 and 1 used in onDraw, the gradient fades in
        // between a quarter and about two thirds of the circle.
        gradientColors = new int[4];
        gradientColors[0] = adjustAlpha(finishedColor, 0f);
        gradientColors[1] = adjustAlpha(finishedColor, 0f);
        gradientColors[2] = finishedColor;
        gradientColors[3] = finishedColor;
    }

    public boolean isComplete() {
        return currentSweep == 360;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isFading() {
        return fading;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each animator is cancelled and then dropped, so the next start call builds it again.
        // Cancelling a running fill or fade still runs its onAnimationEnd listener, so the
        // callback can fire here.
        if(fillAnimator != null) {
            fillAnimator.cancel();
            fillAnimator = null;
        }
        
        if(fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        
        if(spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Both centre coordinates come from the width, so the gradient centre matches the arc only
        // when the view is square.
        int delta = getMeasuredWidth();
        int centerX = (getMeasuredWidth() / 2);
        int centerY = delta / 2;
        
        if(sweepGradient == null) {
            sweepGradient = new SweepGradient(centerX, centerY, gradientColors, new float[]{0f, .25f, .68f, 1f});
        }
        
        float startAngle = angle;
        // with no progress the arc starts at a near-zero angle instead of the configured one
        if(progress == 0) {
            startAngle = 0.01f;
        }
        // For example, progress 61 with max 100 gives 219.6 degrees.
        float degrees = ((float) progress / (float) getMax()) * 360.0f;

        paint.setColor(unfinishedColor);
        paint.setShader(null);

        // The full unfinished ring is drawn first, without a shader, and the finished arcs are
        // drawn over it.
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setColor(adjustAlpha(finishedColor, alpha));
        // The gradient is used only when enabled, which startSpinning does. Otherwise the arc is
        // the finished color at the current alpha.
        paint.setShader(gradientEnabled?sweepGradient:null);

        canvas.drawArc(arcBounds, startAngle, degrees, false, paint);
        // The fill arc continues from where the progress arc ends, in a solid color. For example,
        // 90 + 219.6 = 309.6 degrees.
        if(currentSweep > 0) {
            paint.setShader(null);
            canvas.drawArc(arcBounds, startAngle + degrees, currentSweep, false, paint);
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For a 200-pixel view with an 8-pixel stroke, the bounds run from 4 to 196 on each axis.
        arcBounds.set(strokeWidth / 2f, strokeWidth / 2f, width - strokeWidth / 2f, height - strokeWidth / 2f);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only stroke width, max and the two colors come back. Progress and animation state
            // are not saved, and the keys must match onSaveInstanceState.
            strokeWidth = bundle.getFloat("stroke_width");
            setMax(bundle.getInt("max"));
            finishedColor = bundle.getInt("finished_stroke_color");
            unfinishedColor = bundle.getInt("unfinished_stroke_color");
            // Rebuilds the paint so the restored stroke width and colors are used.
            initPaint();
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Nests the superclass state under its own key so onRestoreInstanceState can hand it back
        // unchanged.
        Bundle bundle = new Bundle();
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putFloat("stroke_width", getStrokeWidth());
        bundle.putInt("max", getMax());
        bundle.putInt("finished_stroke_color", getFinishedStrokeColor());
        bundle.putInt("unfinished_stroke_color", getUnfinishedStrokeColor());
        return bundle;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void startSpinning(Long duration) {
        // A repeat call while the spin is running does nothing.
        if(spinAnimator != null && spinAnimator.isRunning()) { // do nothing if already running
            return;
        } else {
            if(fillAnimator!=null) {
                fillAnimator.cancel();
            }
            if(fadeAnimator!=null) {
                fadeAnimator.cancel();
            }

            currentSweep = 0;
            alpha = 1.0f;
            // The spinner shows a fixed arc of 61 over max, with the gradient, and the spin
            // animator rotates it.
            setProgress(61);
            setProgressGradient(true);
            // The animator is built only once, so the duration from that first call stays in use
            // on later calls.
            if(spinAnimator == null) {
                spinAnimator = ValueAnimator.ofInt(0, 360);
                spinAnimator.setInterpolator(new LinearInterpolator());
                spinAnimator.setDuration(duration);
                spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
                spinAnimator.addUpdateListener(this::onSpinUpdate);
            }

            spinAnimator.start();
            spinning = true;
        }
    }

    public void setCallback(@Nullable ProgressCallback callback) {
        this.callback = callback;
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedColor = finishedStrokeColor;
        invalidate();
    }

    public void setMax(int max) {
        // A max of zero or less is ignored and the previous max is kept.
        if(max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // For example, max 100 and progress 130 wrap to 30. A progress equal to max is kept and
        // draws a full circle, and a negative value is not wrapped.
        if(this.progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }

    public void setProgressGradient(boolean enabled) {
        this.gradientEnabled = enabled;
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedColor = unfinishedStrokeColor;
        invalidate();
    }

    public void stopSpinning(boolean includeFading) {
        // Passing includeFading forces the reset even while a fill or fade runs. Otherwise it
        // happens only when neither is running.
        if(includeFading || !finished) {
            spinning = false;
            if (spinAnimator != null) {
                spinAnimator.cancel();
            }
            if (fadeAnimator!=null) {
                fadeAnimator.cancel();
            }
            if (fillAnimator!=null) {
                fillAnimator.cancel();
            }
            // The reset comes after the cancels, so anything a fill listener writes on cancel,
            // such as currentSweep = 360, is overwritten.
            currentSweep = 0;
            setProgress(0);
            setRotation(0);
            finished = false;
        }
    }

    /**
     * Fills to 100% based on the progress the moment startFill is invoked
     * If not needed anymore, summon stopSpinning to reset everything to a starting position
     * @param duration duration of the fill animation
     */
    public void startFill(Long duration) {
        // Ignored while a fill or fade is already running.
        if(!finished) {
            spinning = false;
            finished = true;
            if(spinAnimator != null) {
                spinAnimator.cancel();
            }
            currentSweep = 0;
            alpha = 1.0f;
            if(fillAnimator != null) {
                // The animator is reused, so the duration and listener from its first creation
                // stay in place.
                fillAnimator.cancel();
            }
            if(fillAnimator == null) {
                fillAnimator = ValueAnimator.ofInt(0, 100);
                fillAnimator.setInterpolator(new LinearInterpolator());
                fillAnimator.setDuration(duration);
                fillAnimator.addUpdateListener(this::onFillUpdate);
                fillAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(callback != null) {
                            callback.onFillEnd();
                        }
                        // Setting the sweep to 360 makes isComplete true, and clearing finished
                        // allows another fill or fade.
                        currentSweep = 360;
                        setRotation(0);
                        invalidate();
                        finished = false;
                    }
                });
            }
            fillAnimator.start();
        }
    }

    /**
     * Instantly sets the view to complete, without using an animation.
     * If not needed anymore, summon stopSpinning to reset everything to a starting position
     */
    public void showComplete() {
        // Sets progress to 100, which draws a full circle only when max is 100 or less. Like the
        // end of a fill, it leaves finished false.
        if(!finished) {
            spinning = false;
            if(spinAnimator != null) {
                spinAnimator.cancel();
            }
            currentSweep = 0;
            if(fillAnimator != null) {
                fillAnimator.cancel();
            }
            currentSweep = 360;
            alpha = 1f;
            setRotation(0);
            setProgress(100);
            invalidate();
            finished = false;
        }
    }

    public void startFade(Long duration) {
        if(!finished) {
            spinning = false;
            // finished and fading stay true until the fade ends. The spin is not stopped, so the
            // ring keeps rotating while it fades.
            finished = true;
            fading = true;
            if(fadeAnimator != null) {
                fadeAnimator.cancel();
            }
            if(fadeAnimator == null) {
                fadeAnimator = ValueAnimator.ofInt(0, 100);
                fadeAnimator.setInterpolator(new LinearInterpolator());
                fadeAnimator.setDuration(duration);
                fadeAnimator.addUpdateListener(this::onFadeUpdate);
                fadeAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        if(spinAnimator != null) {
                            spinAnimator.cancel();
                        }
                    }
                    
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(callback != null) {
                            callback.onFadeEnd();
                        }
                        if(spinAnimator != null) {
                            spinAnimator.cancel();
                        }
                        // Returns to zero progress with no rotation. alpha is not reset here; the
                        // next startSpinning or startFill sets it back to 1.
                        currentSweep = 0;
                        setRotation(0);
                        setProgress(0);
                        finished = false;
                        fading = false;
                    }
                });
            }

            fadeAnimator.start();
        }
    }

    /**
     * Callback interface used to propagate when the given animation end
     */
    public interface ProgressCallback {
        /**
         * Called from the fade animator's end listener, which also runs when a running fade is
         * cancelled.
         */
        void onFadeEnd();
        /**
         * Called from the fill animator's end listener before the sweep is set to 360, including
         * when a running fill is cancelled.
         */
        void onFillEnd();
    }
}
