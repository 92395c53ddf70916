/*
 * Formats bytes as "[len]:" plus two-digit uppercase hex per byte, so {1, -1} gives "[ 2]: 01 FF";
 * null gives "null".
 */
package jp.co.brivovik.dkctllib;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * HEXダンプ<br>
 */
class HexDumper {

	/**
	 * contract: pure - side-effects free
	 */
	@NonNull
	static String dump(byte[] b) {
		if (b != null) {
			StringBuilder sb = new StringBuilder(b.length * 3 + 6);

			sb.append(String.format(Locale.US, "[%2d]:", b.length));
			for (byte e : b) {
				sb.append(String.format(" %02X", e));
			}

			return sb.toString();
		}
		else {
			return "null";
		}
	}
}
