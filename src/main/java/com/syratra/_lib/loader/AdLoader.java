/*
 * The common entry point through which each loader from LoaderFactory requests and shows an ad for
 * one AdRequest.
 */
package com.syratra._lib.loader;

import com.syratra._lib.SdkManager.LoadNextCallback;
import com.syratra._lib.model.AdRequest;
import com.syratra.tbsdk.listener.ITbLoadListener;

public interface AdLoader {

    void load2(int type, AdRequest request, ITbLoadListener listener, LoadNextCallback next);

}
