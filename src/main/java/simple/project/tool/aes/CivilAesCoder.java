/*
 * Adds a table of keys by code on top of BankAesCoder. The table is parsed at construction from a
 * space-separated list of code:key pairs. setBankCode copies the key for a code into the inherited
 * key field.
 */
package simple.project.tool.aes;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：银行数据解密
 */

public class CivilAesCoder extends BankAesCoder implements Manager {

    private final String allKeyStr = "0001:大于8个字节 0002:请大于8个字节";

    private Map<String, String> keyMap = new HashMap<String, String>();


    public CivilAesCoder() {
        init();
    }

    public CivilAesCoder(String code) {
        init();
        setBankCode(code);
    }


    /**
     * Each token is split at its first colon, so "0001:abc" maps code "0001" to key "abc".
     */
    private void init() {
        String[] codes = allKeyStr.split("\\s+");
        for (String code : codes) {
            if (!code.trim().equals("")) {
                int j = code.indexOf(":");
                if (j == -1) j = code.length();
                String bankCode = code.substring(0, j);
                String key = code.substring(j + 1);
                keyMap.put(bankCode.trim(), key.trim());
            }
        }
    }


    @Override
    public void setBankCode(String code) {
        // A code not in the table stores null as the key.
        this.setKeyStr(keyMap.get(code));
    }

    @Override
    public String getKey(String code) {
        return keyMap.get(code);
    }
}
