/*
 * A remote action button that inflates oa_remote_action_button. From XML it reads enabled, text,
 * icon, small icon and small icon tint. It routes clicks, long clicks and the clickable state to
 * the base class's content view. Each icon setter runs only when its attribute is present, so
 * absent attributes leave the layout's defaults in place.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import app.res.LayoutIds
import app.res.StyleableIds
import oneapp.design.widgets.button.base.OABaseRemoteActionButton
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getColorOrDefault
import oneapp.utils.extensions.getResourceIdOrDefault
import oneapp.utils.extensions.getStringOrNull

/**
 * Remote action button
 */
class OARemoteActionButton(
    context: Context,
    attrs: AttributeSet?,
) : OABaseRemoteActionButton(context, attrs) {

    override fun getLayoutId() = LayoutIds.oa_remote_action_button

    override fun getStyleableId() = StyleableIds.OARemoteActionButton

    override fun applyTypedArray(attrs: TypedArray) {
        isEnabled = attrs.getBooleanOrDefault(
            StyleableIds.OARemoteActionButton_android_enabled,
            true,
        )
        text = attrs.getStringOrNull(
            context,
            StyleableIds.OARemoteActionButton_android_text,
        )
        // The hasValue guard keeps the -1 fallback from reaching setIcon when the attribute is
        // absent.
        if (attrs.hasValue(StyleableIds.OARemoteActionButton_icon)) {
            val drawableRes = attrs.getResourceIdOrDefault(
                StyleableIds.OARemoteActionButton_icon,
                -1,
            )
            setIcon(drawableRes)
        }
        if (attrs.hasValue(StyleableIds.OARemoteActionButton_smallIcon)) {
            val drawableRes = attrs.getResourceIdOrDefault(
                StyleableIds.OARemoteActionButton_smallIcon,
                -1,
            )
            setSmallIcon(drawableRes)
        }
        // Same pattern for the tint: setSmallIconTint runs only when a tint is given in XML.
        if (attrs.hasValue(StyleableIds.OARemoteActionButton_smallIconTint)) {
            val tint = attrs.getColorOrDefault(
                StyleableIds.OARemoteActionButton_smallIconTint,
                -1,
            )
            setSmallIconTint(tint)
        }
    }

    /**
     * Making the button non-clickable also disables content. A null content skips that step, but
     * the outer view's clickable state still changes.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        content?.isEnabled = clickable
    }

    /**
     * The listener goes only to content, not to super, so only taps on content register; with
     * content null the listener is dropped.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        content?.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: View.OnLongClickListener?) {
        content?.setOnLongClickListener(l)
    }
}
