package oneapp.utils.bases.image

/**
 * Glide Image ImageView FIT options
 */
enum class GlideFit {

    /**
     * make sure the full image is seen
     */
    CENTER,

    /**
     * make sure the whole area is filled. Only an area of the image is displayed
     */
    CROP,

    /**
     * make sure the whole area is filled. Only an area of the image is displayed and shaped into a circle
     */
    CIRCLE_CROP
}
