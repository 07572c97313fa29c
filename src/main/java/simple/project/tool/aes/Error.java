/*
 * String codes returned in place of a result when a coder operation fails.
 */
package simple.project.tool.aes;

public class Error {

    //空值
    public final static String ISNULL = "-1";
    //密钥过短
    public final static String KEYLENGTH_ERROR = "-2";
    //编码错误
    public final static String CHARTSET_ERROR = "-98";
    //运行时错误
    public final static String RUNTIME_ERROR = "-99";
}
