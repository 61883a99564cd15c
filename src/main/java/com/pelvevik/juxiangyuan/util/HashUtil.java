/*
 * Computes MD5 digests of a string or of a file's contents and returns them as lowercase hex, 32
 * characters for the 16-byte digest. Both methods return null when MD5 is unavailable, and the
 * file version also returns null on any read failure.
 */
package com.pelvevik.juxiangyuan.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Takes the raw bytes from the digest and formats them correct.
     *
     * @param bytes
     *            the raw bytes from the digest.
     * @return the formatted bytes.
     */
    private static String convertToHexString(byte[] bytes){
        StringBuilder buf = new StringBuilder(bytes.length * 2);

        for (byte b : bytes) {
            // The high nibble comes first, then the low one, so the byte 0xAB gives a then b;
            // masking before the shift keeps negative bytes within 0 to 15.
            buf.append(HEX_DIGITS[(b & 0xf0) >>> 4]);
            buf.append(HEX_DIGITS[b & 0x0f]);
        }

        return buf.toString();
    }

    public static String getMD5String(String msg) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // The text is encoded with the platform default charset before hashing; a null msg throws
        // NullPointerException.
        md.update(msg.getBytes());
        return convertToHexString(md.digest());
    }

    public static String getMD5String(File file) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream is = null;
        byte[] buf = new byte[1024];

        int len;
        try {
            is = new FileInputStream(file);
            // Feeds the file through in 1024-byte chunks until read returns -1 at the end of the
            // file.
            while ((len = is.read(buf)) > 0) {
                md.update(buf, 0, len);
            }
            return convertToHexString(md.digest());
        } catch (Exception ex) {
            // Any failure, such as a missing file, gives null; the finally block still closes the
            // stream.
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
