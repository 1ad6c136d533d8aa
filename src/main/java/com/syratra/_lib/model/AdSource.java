/*
 * Holds one ad source: the SDK and position to load, plus its code id and request id, set by the
 * constructor but kept public and mutable.
 */
package com.syratra._lib.model;

import com.syratra.tbsdk.enums.Position;
import com.syratra.tbsdk.enums.Sdk;

public class AdSource {
    public Sdk sdk;
    public Position position;
    public String codeId;
    public String requestId;

    /**
     * No argument is checked for null.
     */
    public AdSource(Sdk sdk, Position position, String codeId, String requestId) {
        this.sdk=sdk;
        this.position=position;
        this.codeId=codeId;
        this.requestId=requestId;
    }
}
