/*
 * Compresses text or bytes into a single in-memory GZIP stream.
 */
package dranonor.travel.driver.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP 压缩。
 */
public class GzipUtils {

    private GzipUtils() {
    }

    /**
     * GZIP of the text's UTF-8 bytes.
     */
    public static byte[] compress(String text) {
        return compress(text.getBytes(Charset.forName("UTF-8")));
    }

    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream at the end of try-with-resources writes the GZIP trailer, so the
        // buffer is read only after the block; reading it inside the block would give an
        // incomplete stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            // a ByteArrayOutputStream does not fail
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
