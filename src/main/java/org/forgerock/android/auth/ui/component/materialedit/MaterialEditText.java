package org.forgerock.android.auth.ui.component.materialedit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field of the sign-in pages with a floating label (shown as the field's hint) and a primary colour (the
 * tint of its underline).
 */
public class MaterialEditText extends AppCompatEditText {
    private CharSequence floatingLabelText;
    private int primaryColor;

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CharSequence getFloatingLabelText() {
        return floatingLabelText;
    }

    public void setFloatingLabelText(CharSequence floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
        setHint(floatingLabelText);
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        setBackgroundTintList(ColorStateList.valueOf(primaryColor));
    }
}
