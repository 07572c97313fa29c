/*
 * Encrypts text with AES and hex-encodes the result, and reverses that. It reports problems as
 * string codes from Error instead of throwing. Both directions need a key of at least 8 bytes.
 * validateData counts the elements of a JSON array. main exposes the same operations on the
 * command line and reads the data from a file when it starts with "filepath:".
 */
package simple.project.tool.aes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import simple.project.tool.aes.kit.FileKit;

/**
 * 功能：银行数据解密
 */

public class BankAesCoder implements Coder {

    /**
     * The encrypt and decrypt methods shown use their own keyStr parameter, not this field.
     */
    private String keyStr = "${BANK_AES_CODE_PASSWORD}";

    private final String defaultCharset = Charset.forName("UTF-8").displayName();

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    @Override
    public String enCodeData(String keyStr, String str) {
        // destStr is staged: it starts as KEYLENGTH_ERROR and becomes RUNTIME_ERROR before the
        // try. A swallowed exception therefore leaves "-99", and null input gives "-1".
        String destStr = Error.KEYLENGTH_ERROR;
        if (vaildKey(keyStr)) {
            if (str != null) {
                destStr = Error.RUNTIME_ERROR;
                try {
                    byte[] de = AESKit.encrypt(str.getBytes(defaultCharset), keyStr.getBytes(defaultCharset));
                    destStr = CHex.byte2HexStr(de);
                } catch (Exception e) {
                }
            } else {
                destStr = Error.ISNULL;
            }
        }
        return destStr;
    }

    @Override
    public String unEnCodeData(String keyStr, String str) {
        //默认使用UTF-8解密
        return unEnCodeData(keyStr, str, defaultCharset);
    }

    /**
     * 解密
     *
     * @param keyStr
     * @param str
     * @param charsetName
     * @return
     */
    public String unEnCodeData(String keyStr, String str, String charsetName) {
        String destStr = Error.KEYLENGTH_ERROR;
        if (vaildKey(keyStr)) {
            if (str != null) {
                byte[] de = CHex.hexStr2Bytes(str);
                destStr = Error.RUNTIME_ERROR;
                try {
                    byte[] mingArr = AESKit.decrypt(de, keyStr.getBytes());
                    // It is set after decryption succeeds, so a failure while building the String
                    // reports "-98" rather than "-99".
                    destStr = Error.CHARTSET_ERROR;
                    String restr = new String(mingArr, charsetName);

                    // Drops any text before the JSON, preferring the first "[" and falling back to
                    // "{". Example: "xx[1,2]" gives "[1,2]". With neither character the whole
                    // string is kept.
                    int i = restr.indexOf("[");
                    int j = restr.indexOf("{");
                    if (i < 0) i = j;
                    if (i < 0) i = 0;
                    destStr = restr.substring(i);
                } catch (UnsupportedEncodingException e) {
                } catch (Exception e) {
                }
            } else {
                destStr = Error.ISNULL;
            }
        }
        return destStr;
    }

    /**
     * Counts bytes in the platform default charset, so 8 ASCII characters are enough.
     */
    private boolean vaildKey(String keyStr) {
        if (keyStr != null) {
            byte[] bs = keyStr.getBytes();
            if (bs.length >= 8)
                return true;
        }
        return false;
    }

    /**
     * Three arguments (-e or -u, key, data) encrypt or decrypt. Two arguments (-v, data) validate.
     * Anything else prints "-99".
     */
    public static void main(String[] args) {
        BankAesCoder a = new BankAesCoder();
        if (args.length == 3) {
            String type = args[0];
            String key = args[1];
            String data = args[2];

            //判断data是否以 filepath: 开头，是则从该文件读取数据
            if (data.startsWith("filepath:")) {
                String path = data.substring("filepath:".length());
                data = FileKit.readFile(path);
            }

            if (type.equals("-e")) {
                System.out.println(a.enCodeData(key, data));
            } else if (type.equals("-u")) {
                System.out.println(a.unEnCodeData(key, data));
            }
        } else if (args.length == 2) {
            String type = args[0];
            String data = args[1];
            if (data.startsWith("filepath:")) {
                String path = data.substring("filepath:".length());
                data = FileKit.readFile(path);
            }

            if (type.equals("-v")) {
                System.out.println(a.validateData(data));
            }

        }else {
            System.out.println(Error.RUNTIME_ERROR);
        }

    }

    /**
     * Returns a count such as " ok 总数据量：3" for a three-element array. On a parse failure it
     * returns the exception's message instead.
     */
    @Override
    public String validateData(String str) {
        String restr;
        try {
            JSONArray jsonObject = JSON.parseArray(str);
            restr = " ok 总数据量：" + jsonObject.size();
        }catch (Exception e){
            restr = e.getMessage();
        }
        return restr;
    }

}
