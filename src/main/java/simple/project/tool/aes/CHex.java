/*
 * Converts bytes to uppercase hex and back, and accepts null in both directions without throwing.
 */
package simple.project.tool.aes;

/**
 * 功能：字节数组与十六进制字符串互转
 */
public class CHex {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转大写十六进制字符串，例如 {0x1f, 0xa0} 得到 "1FA0"
     */
    public static String byte2HexStr(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            // The mask drops the sign-extended bits: byte 0xA0 is -96, -96 >> 4 is -6, and masking
            // gives 0x0A, which is 'A'.
            sb.append(HEX[(x >> 4) & 0x0f]).append(HEX[x & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串（大小写均可）转字节数组；只转换开头连续的完整两位十六进制，
     * 遇到非十六进制字符或落单的最后一位即停止，null 得到空数组，不抛异常。
     */
    public static byte[] hexStr2Bytes(String src) {
        if (src == null) {
            return new byte[0];
        }
        int n = 0;
        // Counts the leading run of valid pairs: for "1Fz0" it stops at 2, which gives one byte,
        // 0x1F.
        while (n + 1 < src.length() && Character.digit(src.charAt(n), 16) >= 0
                && Character.digit(src.charAt(n + 1), 16) >= 0) {
            n += 2;
        }
        byte[] out = new byte[n / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) ((Character.digit(src.charAt(2 * i), 16) << 4) | Character.digit(src.charAt(2 * i + 1), 16));
        }
        return out;
    }
}
