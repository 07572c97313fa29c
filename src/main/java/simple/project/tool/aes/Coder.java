package simple.project.tool.aes;

/**
 * 数据加解密
 *
 */
public interface Coder {

    /**
     * 加密
     *
     * @param KeyStr
     * @return 加密后的字符串
     */
    public String enCodeData(String KeyStr, String str);

    /**
     * 解密
     *
     * @param keyStr
     * @param str
     * @return 解密后的字符串
     */
    public String unEnCodeData(String keyStr, String str);

    /**
     * 验证数据 有没有问题
     *
     * @param str
     * @return
     */
    public String validateData(String str);

}
