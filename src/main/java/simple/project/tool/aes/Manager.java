package simple.project.tool.aes;

/**
 * Looks up keys by bank code.
 */
public interface Manager {


    /**
     * 设置银行号
     *
     * @param code
     */
    void setBankCode(String code);

    /**
     * 取得key
     *
     * @param code
     * @return
     */
    String getKey(String code);

}
