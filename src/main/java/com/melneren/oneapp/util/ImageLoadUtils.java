/*
 * Loads images into ImageViews through Glide, from a resource id or a URL, with optional
 * placeholders and bitmap transformations. Each loader builds RequestOptions and starts a Glide
 * request bound to the given context. CropTransparentTransform is a transformation for these
 * loaders that trims the rows and columns of pixels equal to zero from every edge of a bitmap.
 */
package com.melneren.oneapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import oneapp.utilsnative.extensions.LogExtensionsKt;

import java.security.MessageDigest;

public class ImageLoadUtils {

    /**
     * The same resource is used both while loading and when loading fails.
     */
    public static void loadResourceWithPlaceholder(Context context, int resId, int resPlaceholder, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(resPlaceholder)
                .error(resPlaceholder);

        Glide.with(context).load(resId)
                .apply(options)
                .into(imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, int resPlaceholder, ImageView imageView) {
        // A null URL starts no request, so the view keeps whatever it showed before and no
        // placeholder is set.
        if (url != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(resPlaceholder)
                    .error(resPlaceholder);

            Glide.with(context).load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadTransformed(Context context, String url, Transformation<Bitmap> transformation, int resPlaceholder, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(transformation)
                .placeholder(resPlaceholder)
                .error(resPlaceholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * The drawable may be null, in which case Glide shows nothing while loading or when loading
     * fails.
     */
    public static void loadTransformedWithDrawable(Context context, String url, Transformation<Bitmap> transformation, @Nullable Drawable drawablePlaceholder, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(transformation)
                .placeholder(drawablePlaceholder)
                .error(drawablePlaceholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * Finds the bounding box of all pixels whose ARGB value is not 0 and crops the bitmap to that
     * box. Only pixels of 0 are trimmed, meaning transparent black. A transparent pixel with
     * non-zero color bits counts as content. The requested output size is ignored.
     */
    public static class CropTransparentTransform extends BitmapTransformation {

        private Bitmap cropBitmap(Bitmap bitmap, int left, int top, int width, int height) {

            LogExtensionsKt.logInfo(getClass(),"cropBitmapRight before w : " + bitmap.getWidth(), true);
            LogExtensionsKt.logInfo(getClass(),"cropBitmapRight before h : " + bitmap.getHeight(), true);

            // Clamps the region to the bitmap's edges so createBitmap gets a region inside the
            // source.
            if (left + width > bitmap.getWidth()) {
                width = bitmap.getWidth() - left;
            }

            if (top + height > bitmap.getHeight()) {
                height = bitmap.getHeight() - top;
            }

            bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);

            LogExtensionsKt.logInfo(getClass(),"cropBitmapRight after w : " + bitmap.getWidth(), true);
            LogExtensionsKt.logInfo(getClass(),"cropBitmapRight after h : " + bitmap.getHeight(), true);
            return bitmap;
        }

        /**
         * Scans column by column from the left and returns the first column holding a non-zero
         * pixel. It returns 0 when every pixel is 0.
         */
        private int findLeft(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int color;
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    color = bitmap.getPixel(x, y);
                    if (color != 0) {
                        return x;
                    }
                }
            }

            return 0;
        }

        /**
         * Same as findLeft but scans rows from the top. It returns 0 for a bitmap whose pixels are
         * all 0.
         */
        private int findTop(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            int color;

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    color = bitmap.getPixel(x, y);
                    if (color != 0) {
                        return y;
                    }
                }
            }

            return 0;
        }

        /**
         * Scans from the right edge inward. It returns 0, not the last column, when no non-zero
         * pixel exists.
         */
        private int findRight(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int color;
            for (int x = width - 1; x >= 0; x--) {
                for (int y = height - 1; y >= 0; y--) {
                    color = bitmap.getPixel(x, y);
                    if (color != 0) {
                        return x;
                    }
                }
            }

            return 0;
        }

        /**
         * Scans rows from the bottom upward, falling back to 0 like the other edge finders.
         */
        private int findBottom(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            int color;
            for (int y = height - 1; y >= 0; y--) {
                for (int x = width - 1; x >= 0; x--) {
                    color = bitmap.getPixel(x, y);
                    if (color != 0) {
                        return y;
                    }
                }
            }

            return 0;
        }


        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Every instance writes the same bytes, so all crops of the same source share one disk
            // cache entry.
            messageDigest.update("com.melneren.oneapp.util.CropTransparentTransform".getBytes());
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull final Bitmap toTransform, int outWidth, int outHeight) {

            final int left = findLeft(toTransform);
            final int top = findTop(toTransform);
            final int right = findRight(toTransform);
            final int bottom = findBottom(toTransform);

            // Right and bottom are inclusive, hence the +1. Content spanning x 2..6 and y 1..5
            // gives left 2, top 1, width 6-2+1=5 and height 5-1+1=5. An all-zero bitmap yields a
            // 1x1 crop at the origin.
            return cropBitmap(toTransform, left, top, right - left + 1, bottom - top + 1);
        }

        @Override
        public boolean equals(Object o) {
            // All instances are equal, and the fixed hashCode below keeps this consistent for
            // Glide's memory cache keys.
            return o instanceof CropTransparentTransform;
        }

        @Override
        public int hashCode() {
            return 1008790214;
        }

    }
}
