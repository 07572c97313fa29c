/*
 * Reads and writes whole files as UTF-8 through java.nio Files. It prints and swallows failures,
 * so callers only see an empty string or no effect.
 */
package simple.project.tool.aes.kit;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * 功能：文件读写（UTF-8），出错时打印异常，不向调用方抛出
 */
public class FileKit {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 读取整个文件，读取失败返回空字符串（调用方据此输出 -99）
     */
    public static String readFile(String path) {
        try {
            // All bytes are read at once, so the whole file is held in memory.
            return new String(Files.readAllBytes(new File(path).toPath()), UTF8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 写文件，已存在则覆盖
     */
    public static void wirteFile(String path, String content) {
        try {
            // Files.write with no options creates or truncates the file, and it fails when the
            // parent directory is missing; mkDir can create that directory beforehand.
            Files.write(new File(path).toPath(), StringKit.toString(content).getBytes(UTF8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建目录（含上级目录）
     */
    public static void mkDir(String path) {
        // The result of mkdirs is ignored, so an existing directory is not an error.
        new File(path).mkdirs();
    }
}
