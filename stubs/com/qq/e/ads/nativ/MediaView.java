/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves. It is no ad service: it only
 * lets the project's code run, answering on the main looper as the README says.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
