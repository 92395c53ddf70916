/*
 * Compose image helpers: GlideImage loads a URL through Glide and turns the optional progress
 * indicator and progress image types into Glide loading and failure placeholders, while
 * ResourceImage draws a drawable resource directly. When a preview is rendered and a drawable id
 * is supplied, GlideImage draws that local drawable instead of calling Glide, so the layout shows
 * an image without any network loading.
 */
package app.glideimage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.progress.ProgressImage
import app.progress.ProgressIndicator
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * A given tint color becomes ColorFilter.tint on whichever image is drawn, and alignment and
 * contentScale pass unchanged to both branches.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlideImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    progressIndicator: ProgressIndicator? = null,
    progressImage: ProgressImage? = null,
    color: Color? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    @DrawableRes placeholder: Int? = null
) {

    //map the progress indicator and progress image to Glide's loading and failure placeholders
    val other = when (progressIndicator){
        is ProgressIndicator.AnimatedProgress -> placeholder { CircularProgressIndicator() }
        is ProgressIndicator.ResourceIndicator->{ placeholder(progressIndicator.resId) }
        else->null
    }
    // Only ResourceId progress images yield a failure placeholder; any other subtype, or null,
    // leaves the failure slot empty.
    val holder = when (progressImage){
        is ProgressImage.ResourceId -> placeholder(progressImage.resId)
        else -> null
    }
    //if in inspection mode, just attempt to render using Jetpack Compose's support for vector drawable. So only provide a drawabble
    //in the form of ResourceId. Doing this ensures that a placeholder image is visible in Android Studio's preview mode
    if(LocalInspectionMode.current && placeholder != null){
        // This branch is taken only while previewing with a non-null placeholder; a null
        // placeholder sends even a preview through Glide.
        Image(
            painter = painterResource(id = placeholder),
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = color?.let { ColorFilter.tint(color) }
        )
    }else{
        // imageUrl is the Glide model, and the mapped other and holder values fill the loading and
        // failure slots, either of which may be null.
        GlideImage(model = imageUrl,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = contentScale,
            colorFilter = color?.let { ColorFilter.tint(color) },
            loading = other,
            failure = holder
        )
    }
}

@Composable
fun ResourceImage(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    @DrawableRes placeholder: Int,
    color: Color? = null,
){
    // Unlike GlideImage, this passes no alignment or contentScale, so Image's defaults of centered
    // and Fit apply.
    Image(
        painter = painterResource(id = placeholder),
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = color?.let { ColorFilter.tint(color) }
    )
}
