/*
 * Defines the observable text, image address, loading and enabled state a card binds to, plus a
 * Glide listener for its bitmap load.
 */
package app.binding3

import android.graphics.Bitmap

import androidx.databinding.ObservableBoolean

import com.bumptech.glide.request.RequestListener

import oneapp.utils.bases.binding.ObservableFieldKt

interface CardContent {
    val title: ObservableFieldKt<String>
    val description: ObservableFieldKt<String>
    val image: ObservableFieldKt<String>
    val imageRequest: RequestListener<Bitmap>
    val isLoading: ObservableBoolean
    val isEnabled: ObservableBoolean
}
