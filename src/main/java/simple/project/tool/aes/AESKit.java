package simple.project.tool.aes;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 功能：AES 加解密（AES/ECB/PKCS5Padding）
 * 密钥可为任意长度（BankAesCoder 要求至少 8 字节），取其 MD5 摘要（16 字节）作为 128 位 AES 密钥，
 * 各平台结果一致。
 */
public class AESKit {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密
     *
     * @param data 明文
     * @param key  密钥
     * @return 密文
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    /**
     * 解密
     *
     * @param data 密文
     * @param key  密钥
     * @return 明文
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key) throws Exception {
        // In ECB with PKCS5 padding, the output length rounds up to a multiple of 16 bytes, so 20
        // bytes become 32. Decrypting data with a bad length or bad padding throws.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, toAesKey(key));
        return cipher.doFinal(data);
    }

    /**
     * 由任意长度的密钥得到 128 位 AES 密钥：密钥的 MD5 摘要
     */
    private static SecretKeySpec toAesKey(byte[] key) throws Exception {
        // MD5 always gives 16 bytes, so any key length yields an AES-128 key. The same key bytes
        // give the same key everywhere.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key);
        return new SecretKeySpec(md5, ALGORITHM);
    }
}
