/*
 * Holds one ID number and answers its validity and gender. Every answer first runs
 * CheckUtils.IDCardValidate, so an invalid number gives no gender at all.
 */
package com.simple.utils;

import java.text.ParseException;

/**
 * 身份证号码校验与性别判断，规则同 CheckUtils.IDCardValidate；号码无效时 isMale/isFemal 都为 false
 */
public class IDValidator {

    private String id;

    public IDValidator(String id) {
        this.id = id;
    }

    public boolean isValid() {
        return isValid(id);
    }

    public boolean isMale() {
        return "男".equals(getGenderById(id));
    }

    public boolean isFemal() {
        return "女".equals(getGenderById(id));
    }

    /**
     * 根据身份证号码判断性别：顺序码末位（18位第17位，15位第15位）奇数为 "男"，偶数为 "女"；号码无效时为 ""
     */
    public String getGenderById(String id) {
        if (!isValid(id)) {
            return "";
        }
        // Length 18 is checked first, and any other valid length reads index 14, the last digit of
        // a 15-digit number.
        char c = id.length() == 18 ? id.charAt(16) : id.charAt(14);
        // The parity of the digit's value decides the gender: '7' gives 7 % 2 == 1, so 男.
        return (c - '0') % 2 == 1 ? "男" : "女";
    }

    private static boolean isValid(String id) {
        try {
            // A ParseException from CheckUtils counts as invalid instead of reaching the caller.
            return CheckUtils.VALID.equals(CheckUtils.IDCardValidate(id));
        } catch (ParseException e) {
            return false;
        }
    }
}
