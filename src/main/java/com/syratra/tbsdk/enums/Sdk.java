/*
 * Pairs each ad network with an integer code and a display name, both read only through the two
 * getters.
 */
package com.syratra.tbsdk.enums;

public enum Sdk {
    CSJ(1, "穿山甲"),  // 穿山甲
    GDT(2, "优量汇"),  // 优量汇
    GDT2(3, "优量汇2"),  // 优量汇2
    KS(4, "快手");// 快手

    private Integer code;

    private String name;

    Sdk(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
