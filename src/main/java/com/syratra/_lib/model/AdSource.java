package com.syratra._lib.model;

import com.syratra.tbsdk.enums.Position;
import com.syratra.tbsdk.enums.Sdk;

public class AdSource {
    public Sdk sdk;
    public Position position;
    public String codeId;
    public String extra;

    /**
     * The last argument is stored as extra, and no argument is checked for null.
     */
    public AdSource(Sdk sdk, Position position, String codeId, String ex) {
        this.sdk=sdk;
        this.position=position;
        this.codeId=codeId;
        extra=ex;
    }
}
