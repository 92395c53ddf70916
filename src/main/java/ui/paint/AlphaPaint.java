/*
 * Paint subclass whose alpha setter clamps the value to 0–255. Before Android 11 (API 30), it
 * writes the alpha into the color's top byte instead of calling the platform setter. Requests to
 * set text locales are ignored.
 */
package ui.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

public class AlphaPaint extends Paint {

	public AlphaPaint() {
		super();
	}

	public AlphaPaint(int flags) {
		super(flags);
	}

	public AlphaPaint(PorterDuff.Mode mode) {
		super();
		setXfermode(new PorterDuffXfermode(mode));
	}

	public AlphaPaint(int flags, PorterDuff.Mode mode) {
		super(flags);
		setXfermode(new PorterDuffXfermode(mode));
	}

	@Override
	public void setAlpha(int a) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			int color = getColor();
			// Example: color 0x80FF0000 with a = 300 becomes 0xFFFF0000, because 300 clamps to
			// 255.
			color &= 0x00FFFFFF;
			color |= (MathUtils.clamp(a, 0, 255) << 24);
			setColor(color);
		} else {
			super.setAlpha(MathUtils.clamp(a, 0, 255));
		}
	}

	@Override
	public void setTextLocales(@NonNull LocaleList locales) {
	}

}
