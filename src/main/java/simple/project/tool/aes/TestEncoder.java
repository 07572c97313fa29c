/*
 * A manual test that decrypts a classpath-root text file line by line with BankAesCoder and
 * appends each result, or error code, to a file under ./out. It also builds UTF-8 bytes by hand
 * from a string, writing ASCII as one byte and every other char as three.
 */
package simple.project.tool.aes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class TestEncoder {

    public static void main(String[] args) throws Exception {

        File f = new File(TestEncoder.class.getResource("/").getPath() + "1银行代码.txt");
        //解密测试
        unEnCodeFile(f);
    }

    private static void unEnCodeFile(File txtFile) {
        try {
            BankAesCoder coder = new BankAesCoder();
            // 读数据，注意编码格式， 有可能是GBK也有可能是UTF-8， 最好在读的时候就转成GBK编码

            File newdir = new File("./out/");
            if (!newdir.exists() && !newdir.isDirectory()) {
                newdir.mkdir();
            }


            // Opened in append mode, so repeated runs add to the same output file.
            FileWriter writerFile = new FileWriter("./out/" + txtFile.getName() + ".jiemi.", true);

            BufferedReader readFile = new BufferedReader(new FileReader(txtFile));

            while (true) {
                String readLine = readFile.readLine();
                if (readLine == null)
                    break;
                // Each line is decrypted on its own with a fixed key, and a failing line yields an
                // error code, such as "-99", in its place.
                String min = coder.unEnCodeData("YOUR_AES_KEY_HERE", readLine);
                writerFile.write(min);
                writerFile.write("\r\n");
            }
            writerFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件从GBK编码装成UTF-8版本的new String
     *
     * @param gbkStr
     * @return (new String 类型)
     */
    public static String getUTF8StringFromGBKString(String gbkStr) {
        // Every JVM supports UTF-8, so this catch is not expected to run.
        try {
            return new String(getUTF8BytesFromGBKString(gbkStr), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new InternalError();
        }
    }

    /**
     * 文件从GBK编码装成Unicode版本的byte byte[]
     *
     * @param gbkStr
     * @return (字符数组)
     */
    public static byte[] getUTF8BytesFromGBKString(String gbkStr) {
        int n = gbkStr.length();
        // At most 3 bytes are needed per char, so this buffer cannot overflow.
        byte[] utfBytes = new byte[3 * n];
        int k = 0;
        for (int i = 0; i < n; i++) {
            int m = gbkStr.charAt(i);
            if (m < 128 && m >= 0) {
                utfBytes[k++] = (byte) m;
                continue;
            }
            // Example: '中' (U+4E2D) gives 0xE0|4 = 0xE4, then 0x80|0x38 = 0xB8, then 0x80|0x2D =
            // 0xAD.
            utfBytes[k++] = (byte) (0xe0 | (m >> 12));
            utfBytes[k++] = (byte) (0x80 | ((m >> 6) & 0x3f));
            utfBytes[k++] = (byte) (0x80 | (m & 0x3f));
        }
        // Trims the buffer to the k bytes actually written when some chars took only one byte.
        if (k < utfBytes.length) {
            byte[] tmp = new byte[k];
            System.arraycopy(utfBytes, 0, tmp, 0, k);
            return tmp;
        }
        return utfBytes;
    }
}
