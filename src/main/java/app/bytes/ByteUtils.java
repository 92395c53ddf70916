/*
 * Converts between primitive values and big-endian byte arrays, joins and slices byte arrays,
 * renders hex, pads data to block sizes, computes HMAC-SHA256, and packs dates into a short binary
 * layout of two-digit year, day of year, hour, minute and optionally second. The bconcat overloads
 * funnel every supported value into a list of byte arrays and join it in one presized buffer,
 * while i2b, l2b and sh2b are built from the per-byte extractors. Date packing and unpacking go
 * through CalendarHelper, a mutable Calendar wrapper whose with* setters return the same instance
 * so calls chain.
 */
package app.bytes;

import com.dramevik.keyless.core.data.utils.WrongDataFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implements utilities methods for processing with byte-arrays and ints
 */
public final class ByteUtils {
	private static final String HMAC_SHA_256 = "HmacSHA256";
	/**
	 * Indexed by a 4-bit nibble value 0..15 to give its uppercase hex digit.
	 */
	private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

	/**
	 * The four int extractors shift right by 0, 8, 16 or 24 bits and keep the low 8, so for
	 * 0x12345678 they give 0x78, 0x56, 0x34 and 0x12.
	 */
	public static byte intLowByte(int value) {
		return (byte) (value & 0XFF);
	}

	public static byte intSecondByte(int value) {
		return (byte) (value >> 0x08 & 0XFF);
	}

	public static byte intThirdByte(int value) {
		return (byte) (value >> 0x10 & 0XFF);
	}

	public static byte intHighByte(int value) {
		return (byte) (value >> 0x18 & 0XFF);
	}

	/**
	 * Null arguments are skipped and every other value becomes big-endian bytes; collections and
	 * object arrays are flattened by recursion. For example bconcat((byte) 1, (short) 0x0203, new
	 * int[] {4}) yields 01 02 03 00 00 00 04, and an unsupported type throws
	 * IllegalArgumentException.
	 */
	public static byte[] bconcat(Object... args) {
		List<byte[]> list = new ArrayList<byte[]>(args.length);
		for (Object o : args) {
			if (o == null)
				continue;

			if (o instanceof byte[]) {
				list.add((byte[]) o);
			} else if (o instanceof Byte) {
				// Unboxing lets the Byte go into barr's varargs, giving a one-byte array.
				list.add(barr((Byte) o));
			} else if (o instanceof short[]) {
				list.add(sh2b((short[]) o));
			} else if (o instanceof Short) {
				list.add(sh2b((Short) o));
			} else if (o instanceof int[]) {
				list.add(i2b((int[]) o));
			} else if (o instanceof Integer) {
				list.add(i2b((Integer) o));
			} else if (o instanceof long[]) {
				list.add(l2b((long[]) o));
			} else if (o instanceof Long) {
				list.add(l2b((Long) o));
			} else if (o instanceof Collection) {
				for (Object apiInstance : (Collection<?>) o) {
					// The element's static type is Object, so this resolves to the varargs
					// overload and each element is converted by the same rules.
					list.add(bconcat(apiInstance));
				}
			} else if (o.getClass().isArray()) {
				list.add(bconcat((Object[]) o));
			} else {
				throw new IllegalArgumentException("Object of " + o.getClass() + " is not supported.");
			}
		}
		// Hands the collected pieces to the List overload, which sizes the output once.
		return bconcat(list);
	}

	/**
	 * Null entries count as zero length, matching how the bconcat overloads skip them.
	 */
	public static int bsizeOf(List<byte[]> list) {
		int size = 0;
		for (byte[] obj : list) {
			size += obj != null ? obj.length : 0;
		}
		return size;
	}

	public static boolean isEmpty(byte[] bytes) {
		return bytes == null || bytes.length == 0;
	}

	public static boolean isNotEmpty(byte[] input) {
		return !isEmpty(input);
	}

	/**
	 * Two bytes, high byte first, so 0x0102 becomes {0x01, 0x02}.
	 */
	public static byte[] sh2b(short value) {
		byte hb = intSecondByte(value);
		byte lb = intLowByte(value);
		return barr(hb, lb);
	}

	public static byte longLowByte(long value) {
		return (byte) ((value & 0XFF));
	}

	public static byte longSecondByte(long value) {
		return (byte) ((value >> 0x08 & 0XFF));
	}

	public static byte longThirdByte(long value) {
		return (byte) ((value >> 0x10 & 0XFF));
	}

	public static byte longFourthByte(long value) {
		return (byte) ((value >> 0x18 & 0XFF));
	}

	public static boolean isEmpty(final String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(final String str) {
		return !isEmpty(str);
	}

	/**
	 * Two bytes per short, high byte first; an empty input gives an empty array through bdup.
	 */
	public static byte[] sh2b(short... shorts) {
		byte[] bytes = bdup(shorts.length * 2);
		for (int i = 0; i < shorts.length; i++) {
			short a = shorts[i];
			bytes[i * 2] = intSecondByte(a);
			bytes[i * 2 + 1] = intLowByte(a);
		}
		return bytes;
	}

	public static int bsizeOf(byte[]... obj) {
		int size = 0;
		for (byte[] ba : obj) {
			size += ba != null ? ba.length : 0;
		}
		return size;
	}

	/**
	 * A zero total length returns a new empty array even when the list holds empty or null
	 * entries.
	 */
	public static byte[] bconcat(List<byte[]> bytes) {
		int size = bsizeOf(bytes);
		if (size == 0) {
			return barr();
		}

		// A single entry is returned as is, so the caller shares that array with whoever supplied
		// it.
		if (bytes.size() == 1) {
			return bytes.get(0);
		}

		// OutputStream.write declares IOException, so it is wrapped; the buffer starts at the
		// exact total size.
		ByteArrayOutputStream result = new ByteArrayOutputStream(size);
		for (byte[] ba : bytes) {
			if (ba != null) {
				try {
					result.write(ba);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return result.toByteArray();
	}

	/**
	 * Same joining rules as the List overload, including returning the sole array uncopied.
	 */
	public static byte[] bconcat(byte[]... bytes) {
		int size = bsizeOf(bytes);
		if (size == 0) {
			return barr();
		}
		if (bytes.length == 1) {
			return bytes[0];
		}
		ByteArrayOutputStream result = new ByteArrayOutputStream(size);
		for (byte[] ba : bytes) {
			if (ba != null) {
				try {
					result.write(ba);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return result.toByteArray();
	}

	/**
	 * A single statically typed byte[] picks this overload, which returns a copy, or null for null
	 * input.
	 */
	public static byte[] bconcat(byte[] obj) {
		return bclone(obj);
	}

	private ByteUtils() {
	}

	/**
	 * Copies a given array and add one element to the end.
	 */
	public static byte[] add(byte[] arr, byte el) {
		// A null input yields a one-element array holding just el.
		final byte[] arr2 = (byte[]) copyArrayGrow1(arr, byte.class);
		arr2[arr2.length - 1] = el;
		return arr2;
	}

	/**
	 * Appends the 0x80 marker, then zero-fills to a multiple of 8: 5 bytes become 6 after the
	 * marker and then 8, 7 bytes become exactly 8, and 8 bytes grow to 16.
	 */
	public static byte[] add80Padding(byte[] data) {
		data = concat(data, new byte[] { (byte) 0x80 });
		return data.length % 8 == 0 ? data : Arrays.copyOf(
				data, data.length + 8 - data.length % 8);
	}

	/**
	 * Appends PKCS#7 padding for a 16-byte block; a whole block of padding is added when the length is already aligned.
	 */
	public static byte[] addPkcs7Padding(byte[] field) {
		// For example 20 bytes leave remaining 12, so twelve 0x0C bytes are appended to reach 32.
		// Every concat allocates a new array.
		if (field.length % 16 == 0) {
			byte[] zero = ByteUtils.byteToByteArray((byte) 16);
			for (int j = 0; j < 16; j++) {
				field = concat(field, zero);
			}
		} else {
			int remaining = 16 - field.length % 16;
			byte[] remainingByte = ByteUtils.byteToByteArray((byte) remaining);
			for (int j = 0; j < remaining; j++) {
				field = concat(field, remainingByte);
			}
		}
		return field;
	}

	/**
	 * Masking with 0xFF stops negative bytes sign-extending, so {0x0A, (byte) 0xFF} gives "0AFF".
	 */
	public static String b2h(byte... bytes) {
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

	/**
	 * Reads exactly the first four bytes big-endian; extra bytes are ignored and fewer than four
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static int b2i(byte... bytes) {
		return ((bytes[0] & 0xff) << 24) |
				((bytes[1] & 0xff) << 16) |
				((bytes[2] & 0xff) << 8) |
				(bytes[3] & 0xff);
	}

	/**
	 * Uses the first two bytes only, high byte first.
	 */
	public static short b2sh(byte... bytes) {
		return (short) ((bytes[0] & 0xff) << 8 | (bytes[1] & 0xff));
	}

	/**
	 * The first eight bytes become the most significant half and the next eight the least; fewer
	 * than 16 bytes throw BufferUnderflowException.
	 */
	public static UUID b2uuid(byte[] bytes) {
		ByteBuffer bb = ByteBuffer.wrap(bytes);
		long high = bb.getLong();
		long low = bb.getLong();
		return new UUID(high, low);
	}

	/**
	 * The long extractors take bits 32 to 63 in 8-bit steps, so the eight together give l2b its
	 * big-endian order.
	 */
	public static byte longFifthByte(long value) {
		return (byte) ((value >> 0x20 & 0xFF));
	}

	public static byte longSixthByte(long value) {
		return (byte) ((value >> 0x28 & 0xFF));
	}

	public static byte longSeventhByte(long value) {
		return (byte) ((value >> 0x30 & 0xFF));
	}

	public static byte longHighByte(long value) {
		return (byte) ((value >> 0x38 & 0xFF));
	}

	/**
	 * Returns the varargs array itself, so barr() is a new empty array.
	 */
	public static byte[] barr(byte... arr) {
		return arr;
	}

	/**
	 * Reads the 5-byte layout written by date2bcd: byte 0 two-digit year, bytes 1-2 day of year,
	 * byte 3 hour, byte 4 minute. The year is placed in the current century, so while the clock
	 * reads 2024 a stored 25 becomes 2025.
	 */
	public static Date bcd2date(byte[] bcd) {
		Date currentDate = new Date();
		CalendarHelper currentCalendar = new CalendarHelper(currentDate);
		int currentYear = currentCalendar.getYear();
		int currentHundreds = currentYear - (currentYear % 100);
		// bslice treats its third argument as a length here, so (1, 2) covers bytes 1 and 2.
		int year = ByteUtils.vb2i(ByteUtils.bslice(bcd, 0, 1));
		int day = ByteUtils.vb2i(ByteUtils.bslice(bcd, 1, 2));
		int hour = ByteUtils.vb2i(ByteUtils.bslice(bcd, 3, 1));
		int minute = ByteUtils.vb2i(ByteUtils.bslice(bcd, 4, 1));
		if (isWrongYear(year)
				|| isWrongDay(year, day)
				|| isWrongHour(hour)
				|| isWrongMinutes(minute)) {
			throw new WrongDataFormat("Received wrong bcd format. Date: " + ByteUtils.b2h(bcd));
		}

		// Calendar favours the most recently set fields when resolving, so DAY_OF_YEAR overrides
		// the month and day of month copied from the current date; the year is set first so the
		// day is counted in that year. Seconds and milliseconds are cleared.
		CalendarHelper calendar = currentCalendar
				.withYear(currentHundreds + year)
				.withDayOfYear(day)
				.withHour(hour)
				.withMinute(minute)
				.withSecond(0)
				.withMillis(0);
		return calendar.getDate();
	}

	public static byte[] bclone(byte[] obj) {
		return obj != null ? obj.clone() : null;
	}

	/**
	 * A size of zero or below gives an empty array instead of throwing.
	 */
	public static byte[] bdup(int i) {
		return i <= 0 ? barr() : new byte[i];
	}

	/**
	 * Returns arr itself when n covers the whole array; a negative n makes copyOfRange throw.
	 */
	public static byte[] bleft(byte[] arr, int n) {
		if (arr == null || arr.length == 0 || n >= arr.length) {
			return arr;
		} else {
			return Arrays.copyOfRange(arr, 0, n);
		}
	}

	/**
	 * Returns the last n bytes; a negative n makes the start pass the end, so subarray yields an
	 * empty array.
	 */
	public static byte[] bright(byte[] arr, int n) {
		if (arr == null || arr.length == 0 || n >= arr.length) {
			return arr;
		} else {
			return subarray(arr, arr.length - n, arr.length);
		}
	}

	/**
	 * A positive end is a length counted from start, and zero or negative end counts back from the
	 * array end; a negative start counts from the end too. On a 5-byte array, (1, 2) gives indexes
	 * 1..2 and (-2, 0) gives the last two bytes. A range covering the whole array returns arr
	 * itself.
	 */
	public static byte[] bslice(byte[] arr, int start, int end) {
		if (arr == null || arr.length == 0) return arr;
		if (start < 0) start += arr.length;
		if (end > 0) {
			end = end + start;
		} else {
			end = end + arr.length;
		}
		if (start == 0 && end == arr.length) return arr;
		return subarray(arr, start, end);
	}

	public static String byteArrayNullableToHexString(byte[] value) {
		return value == null ? null : b2h(value);
	}

	/**
	 * Left-pads with zeros to four bytes, so {0x01, 0x02} gives 258 and an empty array gives 0.
	 */
	public static int byteArrayToInteger(byte... value) {
		if (value.length > 4) {
			throw new IllegalArgumentException("Array length is to big");
		}
		byte[] byteStructure = new byte[4];
		System.arraycopy(value, 0, byteStructure, 4 - value.length, value.length);
		return ByteBuffer.wrap(byteStructure).getInt();
	}

	public static byte[] byteToByteArray(byte value) {
		ByteBuffer buffer = ByteBuffer.allocate(Byte.BYTES);
		buffer.put(value);
		return buffer.array();
	}

	/**
	 * Neither argument may be null, since both lengths are read.
	 */
	public static byte[] concat(byte[] array, byte[] array1) {
		byte[] array3 = Arrays.copyOf(array, array.length + array1.length);
		System.arraycopy(array1, 0, array3, array.length, array1.length);
		return array3;
	}

	/**
	 * The new array takes the component type of the existing one; newArrayComponentType is used
	 * only when array is null.
	 */
	private static Object copyArrayGrow1(Object array, Class<?> newArrayComponentType) {
		if (array != null) {
			int arrayLength = Array.getLength(array);
			Object newArray
					= Array.newInstance(array.getClass().getComponentType(), arrayLength + 1);
			System.arraycopy(array, 0, newArray, 0, arrayLength);
			return newArray;
		} else {
			return Array.newInstance(newArrayComponentType, 1);
		}
	}

	/**
	 * Produces 5 bytes in default time zone fields; for 1 Feb 2024 13:45 that is 18 00 20 0D 2D
	 * (year 24, day 32, hour 13, minute 45).
	 */
	public static byte[] date2bcd(Date date) {
		byte[] year = ByteUtils.i2vb(1, CalendarHelper.of(date).getYear() % 100);
		byte[] day = ByteUtils.i2vb(2, CalendarHelper.of(date).getDayOfYear());
		byte[] hour = ByteUtils.i2vb(1, CalendarHelper.of(date).getHour());
		byte[] minute = ByteUtils.i2vb(1, CalendarHelper.of(date).getMinutes());
		return ByteUtils.bconcat(year, day, hour, minute);
	}

	/**
	 * Appends the second as a sixth byte after the 5-byte layout.
	 */
	public static byte[] date2ebcd(Date date) {
		byte[] bcdDateTime = date2bcd(date);
		byte[] second = ByteUtils.i2vb(1, CalendarHelper.of(date).getSeconds());

		return ByteUtils.bconcat(bcdDateTime, second);
	}

	/**
	 * bcd2date validates the first five bytes and zeroes the second; the sixth byte is then
	 * validated and applied to a new helper built from that date.
	 */
	public static Date ebcd2date(byte[] bcd) {
		Date date = bcd2date(bcd);
		CalendarHelper calendarHelper = new CalendarHelper(date);

		int second = ByteUtils.vb2i(ByteUtils.bslice(bcd, 5, 1));
		if (isWrongSeconds(second)) {
			throw new WrongDataFormat("Received wrong bcd format. Date: " + ByteUtils.b2h(bcd));
		}
		calendarHelper = calendarHelper.withSecond(second);
		return calendarHelper.getDate();
	}

	/**
	 * Remove from integer all the leading byte zeros.
	 *
	 * @param value for example 0x839F7B2D
	 * @return for example byte array with 4 bytes {0x83, 0x9F, 0x7B, 0x2D}
	 */
	public static byte[] getMeaningfulBytesOfInteger(int value) {
		// Zero still yields one 0x00 byte because the count never drops below 1, and any negative
		// value keeps all four bytes.
		byte[] tmpArr = intToBytes(value);
		int bytesLength = getNumberOfBytesInInt(value);
		byte[] result = new byte[bytesLength];
		System.arraycopy(tmpArr, 4 - bytesLength, result, 0, bytesLength);
		return result;
	}

	/**
	 * Return number of meaningful bytes in integer, for example: 0x00011100 -> 3, 0xFF00 -> 2
	 */
	public static int getNumberOfBytesInInt(int value) {
		// Any negative value has its top byte set and so counts as 4.
		final int largestByteMask = 0xFF000000;
		final int secondLargestByteMask = 0x00FF0000;
		final int thirdLargestByteMask = 0x0000FF00;
		byte result;
		if ((value & largestByteMask) != 0) {
			result = 4;
		} else if ((value & secondLargestByteMask) != 0) {
			result = 3;
		} else if ((value & thirdLargestByteMask) != 0) {
			result = 2;
		} else {
			result = 1;
		}
		return result;
	}

	/**
	 * A tag byte whose low five bits are all ones, such as 0x9F, takes the following byte too, so
	 * {0x9F, 0x02} at position 0 gives both bytes while 0x5A stays single. At most one following
	 * byte is added, and none if the array ends there.
	 */
	public static byte[] getTagFromByteArrayByPosition(byte[] source, int position) {
		if (position >= source.length) {
			throw new IllegalArgumentException("Specified index exceeds array length");
		}
		byte[] result = {source[position]};
		if (isTagContainMoreThanOneByte(result)) {
			if (position + 1 < source.length) {
				result = add(result, source[position + 1]);
			}
		}
		return result;
	}

	public static byte[] getTlvLength(int lengthValue) {
		// Only 0..255 pass: zero counts as one byte, and negatives count as four.
		if (getNumberOfBytesInInt(lengthValue) != 1)
			throw new IllegalArgumentException("Wrong Tlv length: " + lengthValue);
		return new byte[] { (byte) lengthValue };
	}

	public static byte[] hmacSha256(byte[] key, byte[] plainText)
			throws GeneralSecurityException {
		// A new Mac is created and initialised on each call, so calls share no state.
		Mac hmacSha256 = Mac.getInstance(HMAC_SHA_256);
		SecretKeySpec secretKeySpec = new SecretKeySpec(key, HMAC_SHA_256);
		hmacSha256.init(secretKeySpec);
		return hmacSha256.doFinal(plainText);
	}

	/**
	 * Four bytes per int, high byte first, so i2b(1, -1) gives 00 00 00 01 FF FF FF FF.
	 */
	public static byte[] i2b(int... ints) {
		byte[] bytes = new byte[ints.length * 4];
		for (int i = 0; i < ints.length; i++) {
			int a = ints[i];
			bytes[i * 4] = intHighByte(a);
			bytes[i * 4 + 1] = intThirdByte(a);
			bytes[i * 4 + 2] = intSecondByte(a);
			bytes[i * 4 + 3] = intLowByte(a);
		}
		return bytes;
	}

	/**
	 * Keeps only the low varBytesSize bytes, most significant first, so i2vb(1, 300) gives 0x2C
	 * and i2vb(2, 300) gives 01 2C.
	 */
	public static byte[] i2vb(int varBytesSize, int val) {
		byte[] bytes = bdup(varBytesSize);
		for (int i = 0; i < varBytesSize; i++) {
			bytes[i] = (byte) ((val >> ((varBytesSize - 1 - i) * 8)) & 0xff);
		}
		return bytes;
	}

	public static byte[] intToBytes(int value) {
		return new byte[] {
				(byte) (value >> 24),
				(byte) (value >> 16),
				(byte) (value >> 8),
				(byte) value
		};
	}

	/**
	 * Same output as i2vb; the 0xffL mask widens to long, but only the low byte survives the cast.
	 */
	public static byte[] intToBytesWithLength(int length, int value) {
		byte[] result;
		if (length <= 0) {
			result = new byte[0];
		} else {
			result = new byte[length];
		}
		for (int i = 0; i < length; i++) {
			result[i] = (byte) ((value >> ((length - 1 - i) * 8)) & 0xffL);
		}
		return result;
	}

	private static boolean isOverlappedLeapYear(int year, int day) {
		// Any two-digit year divisible by 4, including 00, is treated as leap.
		return (year % 4 == 0) && day > 366;
	}

	private static boolean isOverlappedNormalYear(int day) {
		return day > 365;
	}

	private static boolean isTagContainMoreThanOneByte(byte[] tag) {
		byte tagOnlyBits = (byte) (tag[0] & (byte) 0b00011111);
		return tagOnlyBits == (byte) 0b00011111;
	}

	private static boolean isWrongDay(int year, int day) {
		// Year 23 rejects day 366 while year 24 accepts it; days above 366 and below 1 are always
		// rejected.
		return day < 1 || (year % 4 != 0 && isOverlappedNormalYear(day)) || isOverlappedLeapYear(year, day);
	}

	private static boolean isWrongHour(int hour) {
		return hour < 0 || hour >= 24;
	}

	private static boolean isWrongMinutes(int minutes) {
		return minutes < 0 || minutes >= 60;
	}

	private static boolean isWrongSeconds(int second) {
		return second < 0 || second >= 60;
	}

	private static boolean isWrongYear(int year) {
		return year < 0 || year >= 100;
	}

	/**
	 * Eight bytes per long, high byte first.
	 */
	public static byte[] l2b(long... longs) {
		byte[] bytes = new byte[longs.length * 8];
		for (int i = 0; i < longs.length; i++) {
			long a = longs[i];
			bytes[i * 8] = longHighByte(a);
			bytes[i * 8 + 1] = longSeventhByte(a);
			bytes[i * 8 + 2] = longSixthByte(a);
			bytes[i * 8 + 3] = longFifthByte(a);
			bytes[i * 8 + 4] = longFourthByte(a);
			bytes[i * 8 + 5] = longThirdByte(a);
			bytes[i * 8 + 6] = longSecondByte(a);
			bytes[i * 8 + 7] = longLowByte(a);
		}
		return bytes;
	}

	public static byte[] l2vb(int varBytesSize, long longNumber) {
		// Like i2vb for longs: the low varBytesSize bytes, most significant first.
		byte[] bytes = bdup(varBytesSize);
		for (int i = 0; i < varBytesSize; i++) {
			bytes[i] = (byte) ((longNumber >> ((varBytesSize - 1 - i) * 8)) & 0xff);
		}
		return bytes;
	}

	/**
	 * right("abcdef", 2) gives "ef", a length at or above the string length returns the string
	 * unchanged, and a negative length gives "".
	 */
	public static String right(String str, int len) {
		if (str == null) {
			return null;
		}
		if (len >= 0) {
			return str.length() > len ? str.substring(str.length() - len) : str;
		} else {
			return "";
		}
	}

	public static UUID s2uuid(String value) {
		return UUID.fromString(value);
	}

	/**
	 * Start is clamped to 0 and end to the array length, then an empty or inverted range yields an
	 * empty array; otherwise a fresh copy is returned.
	 */
	public static byte[] subarray(byte[] array, int startIndexInclusive, int endIndexExclusive) {
		if (array == null) {
			return null;
		}

		if (startIndexInclusive < 0) {
			startIndexInclusive = 0;
		}

		if (endIndexExclusive > array.length) {
			endIndexExclusive = array.length;
		}

		final int newSize = endIndexExclusive - startIndexInclusive;
		if (newSize <= 0) {
			return new byte[0];
		}

		byte[] subarray = new byte[newSize];
		System.arraycopy(array, startIndexInclusive, subarray, 0, newSize);
		return subarray;
	}

	/**
	 * Big-endian and unsigned per byte, so {0xFF, 0xFF} gives 65535, four bytes with the top bit
	 * set give a negative int, and an empty array gives 0.
	 */
	public static int vb2i(byte... varBytes) {
		if (varBytes.length > 4) {
			throw new IllegalArgumentException("Expected max 4 bytes for int, got " + varBytes.length);
		}

		int result = 0;
		for (byte vb : varBytes) {
			result = (result << 8) | ((int) vb & 0xff);
		}

		return result;
	}

	/**
	 * Same accumulation as vb2i with up to eight bytes into a long.
	 */
	public static long vb2l(byte... varBytes) {
		if (varBytes.length > 8) {
			throw new IllegalArgumentException("Expected max 8 bytes for long, got " + varBytes.length);
		}
		long result = 0;
		for (byte vb : varBytes) {
			result = (result << 8) | ((long) vb & 0xFF);
		}
		return result;
	}

	/**
	 * Wraps a Calendar in the default time zone; the with* methods mutate it in place and return
	 * this, so in bcd2date currentCalendar and the chained result are one object.
	 */
	static class CalendarHelper {
		private Calendar mCalendar = Calendar.getInstance();

		public CalendarHelper(Date date) {
			mCalendar.setTime(date);
		}

		public static CalendarHelper of(Date date) {
			return new CalendarHelper(date);
		}

		public Date getDate() {
			return mCalendar.getTime();
		}

		public int getDay() {
			return mCalendar.get(Calendar.DAY_OF_MONTH);
		}

		public int getDayOfYear() {
			return mCalendar.get(Calendar.DAY_OF_YEAR);
		}

		public int getHour() {
			return mCalendar.get(Calendar.HOUR_OF_DAY);
		}

		public int getMinutes() {
			return mCalendar.get(Calendar.MINUTE);
		}

		public int getMonth() {
			return mCalendar.get(Calendar.MONTH);
		}

		public int getSeconds() {
			return mCalendar.get(Calendar.SECOND);
		}

		public int getYear() {
			return mCalendar.get(Calendar.YEAR);
		}

		public CalendarHelper withDayOfYear(int day) {
			mCalendar.set(Calendar.DAY_OF_YEAR, day);
			return this;
		}

		public CalendarHelper withHour(int hour) {
			mCalendar.set(Calendar.HOUR_OF_DAY, hour);
			return this;
		}

		public CalendarHelper withMillis(int millis) {
			mCalendar.set(Calendar.MILLISECOND, millis);
			return this;
		}

		public CalendarHelper withMinute(int minute) {
			mCalendar.set(Calendar.MINUTE, minute);
			return this;
		}

		public CalendarHelper withSecond(int second) {
			mCalendar.set(Calendar.SECOND, second);
			return this;
		}

		public CalendarHelper withYear(int year) {
			mCalendar.set(Calendar.YEAR, year);
			return this;
		}
	}
}
