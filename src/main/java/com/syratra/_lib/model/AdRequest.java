/*
 * Mutable per-request inputs read by the loaders; the fields are public and unchecked, so callers
 * set what each loader needs.
 */
package com.syratra._lib.model;

import android.app.Activity;
import android.view.ViewGroup;

import com.syratra.tbsdk.enums.Orientation;

public class AdRequest {
    public String codeId;
    public Activity activity;
    public Orientation orientation;
    public ViewGroup container;
    public String userId;
    public String name;
}
