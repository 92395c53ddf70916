/*
 * Draws a filled rounded rectangle or circle with a soft drop shadow as a view background. Builder
 * collects the shape, fill colour, corner radius and shadow settings and builds the drawable, and
 * apply puts one onto a view. setBounds shrinks the drawn shape so that the blurred, offset shadow
 * stays inside the bounds. draw then paints the shadow paint first and the fill second over the
 * same shape.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {
    private Paint mShadowPaint;
    private Paint mFillPaint;
    private int[] mColors;
    /**
     * Any value other than 1 is drawn as a circle, not only 2.
     */
    private int mShape; //1:矩形,2:圆形
    private int mRadius; //矩形圆角
    private int mOffsetX;
    private int mOffsetY;
    private int mShadowRadius;
    private RectF mRect;

    /**
     * The colors array is kept as given; Builder hands over its own array, so a later setColor on
     * that Builder changes drawables it already built.
     */
    private ShadowDrawable (int shape, int[] colors, int radius, int shadowColor, final int shadowRadius, int offsetX, int offsetY){
        mShape = shape;
        mColors = colors;
        mRadius = radius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;

        mShadowPaint = new Paint();
        mShadowPaint.setColor(Color.TRANSPARENT);
        mShadowPaint.setAntiAlias(true);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        // The paint colour is transparent, so only the shadow layer shows, drawn behind the fill.
        mShadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
    }

    public static void apply(View view, int shape, int colors, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY){
        ShadowDrawable shadowDrawable = new Builder().setShape(shape).setColor(colors).setRadius(radius)
                .setShadowColor(shadowColor).setBlurRadius(shadowRadius).setOffsetX(offsetX).setOffsetY(offsetY).build();
        // Paint shadow layers on shapes other than text need software rendering on
        // hardware-accelerated views, so the view gets a software layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A single colour goes to setColor; several become a horizontal gradient across mRect,
        // which needs setBounds to have run first.
        if(mColors != null){
            if(mColors.length == 1){
                //单色
                mFillPaint.setColor(mColors[0]);
            }else{
                //渐变色
                mFillPaint.setShader(new LinearGradient(mRect.left, mRect.height()/2, mRect.right, mRect.height()/2,
                        mColors, null, Shader.TileMode.CLAMP));
            }
        }

        switch (mShape){
            case 1:
                //矩形
                canvas.drawRoundRect(mRect, mRadius, mRadius, mShadowPaint);
                canvas.drawRoundRect(mRect, mRadius, mRadius, mFillPaint);
                break;
            default:
                //圆形
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height())/2.0f, mShadowPaint);
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height())/2.0f, mFillPaint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        // Only the shadow paint takes the alpha; the fill keeps its own.
        mShadowPaint.setAlpha(i);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Each side is inset by the blur radius and the rect is moved against the offset, so the
        // shadow plus its blur lands exactly on the bounds. Example: bounds 0,0,200,100 with blur
        // 18 and offset 4,6 give a rect of 14,12,178,76. The shadow then sits at 18,18,182,82, and
        // its 18-pixel blur reaches 0,0,200,100.
        this.mRect = new RectF(left+mShadowRadius-mOffsetX, top+mShadowRadius-mOffsetY, right-mShadowRadius-mOffsetX, bottom-mShadowRadius-mOffsetY);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // As with setAlpha, the filter reaches only the shadow paint.
        mShadowPaint.setColorFilter(colorFilter);
    }

    /**
     * Defaults are a rectangle with 12-pixel corners, a transparent fill, no offset and an
     * 18-pixel blur in a preset shadow colour.
     */
    public static class Builder{
        private int[] colors = new int[]{Color.TRANSPARENT};
        private int offsetX = 0;
        private int offsetY = 0;
        private int shape = 1;
        private int radius = 12;
        private int shadowColor = Color.parseColor("#4d000000");
        private int blurRadius = 18;

        public Builder() {

        }

        public ShadowDrawable build(){
            return new ShadowDrawable(shape, colors, radius, shadowColor, blurRadius, offsetX, offsetY);
        }

        public  Builder setColor(int colors){
            this.colors[0] = colors;
            return this;
        }

        public Builder setOffsetX(int offsetX){
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY){
            this.offsetY = offsetY;
            return this;
        }

        public Builder setShadowColor(int shadowColor){
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setBlurRadius(int blurRadius){
            this.blurRadius = blurRadius;
            return this;
        }

        public Builder setShape(int shape){
            this.shape = shape;
            return this;
        }

        public Builder setRadius(int radius){
            this.radius = radius;
            return this;
        }

    }
}
