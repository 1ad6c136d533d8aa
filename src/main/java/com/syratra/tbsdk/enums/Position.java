/*
 * Lists ad placements with integer codes; TbActivity compares its "show" extra to each code to
 * pick which ad to load, and logs the name.
 */
package com.syratra.tbsdk.enums;

public enum Position {
    SPLASH(1, "开屏"),  // 启动
    INTERACTION(2, "半屏插屏"),  // 插屏广告
    INTERACTION_FULL(3, "全屏插屏"), // 全屏插屏
    REWARD_VIDEO(4, "激励视频"); // 激励视频

    private Integer code;

    private String name;

    Position(Integer code, String name) {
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
