/*
 * Names the two video orientations; TbActivity matches its orientation extra against each display
 * name.
 */
package com.syratra.tbsdk.enums;

public enum Orientation {
    VIDEO_HORIZONTAL("横版视频"),  // 横版视频
    VIDEO_VERTICAL("竖版视频"); // 竖版视频

    private String name;

    Orientation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
