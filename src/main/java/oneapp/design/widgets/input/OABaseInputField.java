package oneapp.design.widgets.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Text input of the design system: a TextInputLayout holding its own TextInputEditText. The label
 * is the layout's floating hint; the hint is the placeholder shown in the empty field.
 */
public class OABaseInputField extends TextInputLayout {

    private final TextInputEditText editText;

    /**
     * Only one text listener is kept; setting another removes the previous one.
     */
    @Nullable
    private TextWatcher textWatcher;

    public OABaseInputField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editText = new TextInputEditText(getContext());
        addView(editText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public TextInputEditText getTextInputEditText() {
        return editText;
    }

    /**
     * The current text; empty, never null, when nothing was typed.
     */
    @NonNull
    public String getText() {
        final Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    public void setEditTextText(@Nullable String text) {
        editText.setText(text);
    }

    public void setLabelText(@Nullable String text) {
        setHint(text);
    }

    public void setLabelText(@StringRes int resId) {
        setHint(getContext().getString(resId));
    }

    /**
     * Shows the string as placeholder inside the empty field, leaving the label as it is.
     */
    @Override
    public void setHint(@StringRes int resId) {
        setPlaceholderText(getContext().getString(resId));
    }

    public void setHelperText(@StringRes int resId) {
        setHelperText(getContext().getString(resId));
    }

    /**
     * A null id, or 0 (the bindings' ObservableInt value for "no error"), clears the error.
     */
    public void setError(@Nullable @StringRes Integer resId) {
        setError(resId == null || resId == 0 ? null : getContext().getString(resId));
    }

    public void setIsEnabled(boolean enabled) {
        setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    /**
     * The listener gets the whole text after every change.
     */
    public void setOnTextChangeListener(@Nullable final Function1<? super String, Unit> listener) {
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
        if (listener == null) {
            return;
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.invoke(s.toString());
            }
        };
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * The listener gets the IME action id and returns whether it handled it.
     */
    public void setOnEditorActionListener(@Nullable final Function1<? super Integer, Boolean> listener) {
        if (listener == null) {
            editText.setOnEditorActionListener(null);
        } else {
            editText.setOnEditorActionListener((view, actionId, event) -> listener.invoke(actionId));
        }
    }

    /**
     * Turns the field into a picker: it no longer takes typing, and a tap calls the listener.
     */
    public void setOnInputEditClick(@Nullable final Function0<Unit> listener) {
        editText.setFocusable(false);
        editText.setOnClickListener(listener == null ? null : view -> listener.invoke());
    }

    public void setOnIconClick(@Nullable final Function0<Unit> listener) {
        setEndIconOnClickListener(listener == null ? null : view -> listener.invoke());
    }
}
