/*
 * Turns a string into Base64 text of its Deflate (zlib) stream and back. compress deflates the
 * string's bytes in 32 KiB chunks into a byte stream and Base64-encodes the result. decompress
 * undoes those steps in reverse order, so its input must be Base64 text of a zlib stream such as
 * compress produces.
 */
package compression;

import androidx.annotation.NonNull;

import org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class Compression {

    public static String compress(@NonNull String data) throws IOException {
        // The bytes come from the platform default charset, the same one decompress uses to build
        // its result, so both ends need matching defaults.
        byte[] input = data.getBytes();

        Deflater deflater = new Deflater();
        deflater.setInput(input);

        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length)) {

            // finish must come before the loop; without it deflate keeps buffering input and
            // finished never turns true.
            deflater.finish();
            byte[] buffer = new byte[1024 * 32];
            while (!deflater.finished()) {
                int count = deflater.deflate(buffer);
                outputStream.write(buffer, 0, count);
            }

            return encodeBase64(outputStream.toByteArray());
        } finally {
            deflater.end();
        }
    }

    static byte[] decodeBase64(String data) {
        return Base64.decodeBase64(data.getBytes());
    }

    public static String decompress(@NonNull String encodedString) throws Exception {
        byte[] data = decodeBase64(encodedString);
        Inflater inflater = new Inflater();
        inflater.setInput(data);

        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length)) {
            byte[] buffer = new byte[1024 * 32];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // A zero count while more input is needed means the stream ended early; without
                // this check the loop would spin forever on truncated data.
                if (count == 0 && inflater.needsInput()) {
                    throw new DataFormatException("Incomplete compressed data");
                }
                outputStream.write(buffer, 0, count);
            }

            return outputStream.toString();
        } finally {
            inflater.end();
        }
    }

    static String encodeBase64(byte[] data) {

        String encodedString = "";
        if (data != null) {
            byte[] encodeBase64 = Base64.encodeBase64(data);
            encodedString = new String(encodeBase64);
        }

        return encodedString;
    }

}
