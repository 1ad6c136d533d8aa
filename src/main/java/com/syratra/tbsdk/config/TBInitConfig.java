/*
 * A plain mutable holder with no validation: every setter stores its value as given and every
 * getter returns it unchanged, so checking ids and numbers is left to the code that reads them.
 * Fields fall into groups: the source order model, the reward video quota, process and privacy
 * switches, one app id per network, and one position id per ad kind and network. JobsTest shows
 * the ad kinds by show code: splash for 1, interaction for 2, interactionFull for 3 and
 * rewardVideo for 4, while native ids exist only for GDT and KS.
 */
package com.syratra.tbsdk.config;

/**
 * What initSdks stores: the source order model, the reward video quota, and the app and position
 * ids per network (_c CSJ, _g GDT, _g2 GDT2, _k KS). An empty id leaves that network out.
 */
public class TBInitConfig {

    // 1, 2 or 3 fixes the source order (CSJ, KS, GDT first); any other value rotates
    private int model;
    // reward video quota: length of one cycle in seconds
    private long cycleSecond;
    // reward video shows allowed per cycle; -1, the default, sets no limit
    private int requestNumber = -1;
    /**
     * Defaults to false, like the four canUse switches below.
     */
    private boolean supportMultiProcess;
    /**
     * All four default to false until set.
     */
    private boolean canUseLocation;
    private boolean canUsePhoneState;
    private boolean canUseWifiState;
    private boolean canUseWriteExternal;
    /**
     * initSdks starts a network only when its app id is non-empty; with model 3 and only appId_c
     * set, the GDT-first order falls through to CSJ.
     */
    private String appId_c;
    private String appId_g;
    private String appId_g2;
    /**
     * When appId_g2 is set, initSdks saves this value synchronously under the preference key
     * gdt_packageName, as JobsTest checks.
     */
    private String appId_g2_packageName;
    private String appId_k;
    /**
     * Splash position ids, requested by show code 1; the network that ends up shown depends on the
     * model order and on which app ids are set.
     */
    private String posId_splash_c;
    private String posId_splash_g;
    private String posId_splash_g2;
    private String posId_splash_k;
    /**
     * Interaction position ids, requested by show code 2.
     */
    private String posId_interaction_c;
    private String posId_interaction_g;
    private String posId_interaction_g2;
    private String posId_interaction_k;
    /**
     * Full-screen interaction ids, requested by show code 3; JobsTest expects the same order of
     * show, video start, video complete and close as for code 2.
     */
    private String posId_interactionFull_c;
    private String posId_interactionFull_g;
    private String posId_interactionFull_g2;
    private String posId_interactionFull_k;
    /**
     * Reward video ids for show code 4, the kind that cycleSecond and requestNumber limit.
     */
    private String posId_rewardVideo_c;
    private String posId_rewardVideo_g;
    private String posId_rewardVideo_g2;
    private String posId_rewardVideo_k;
    /**
     * Native ids exist for GDT and KS only; there is no CSJ or GDT2 native slot.
     */
    private String posId_native_g;
    private String posId_native_k;

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        // Stored without a range check; by the field's rule, 0 or 7 would both mean rotation.
        this.model = model;
    }

    public long getCycleSecond() {
        return cycleSecond;
    }

    public void setCycleSecond(long cycleSecond) {
        // The value is in seconds, so 3600 is one hour. The stored record's first part is a
        // millisecond time, so readers must convert between the two.
        this.cycleSecond = cycleSecond;
    }

    public int getRequestNumber() {
        return requestNumber;
    }

    public void setRequestNumber(int requestNumber) {
        // With 3 allowed per 3600-second cycle, one verified reward video leaves a stored record
        // of "<millis>_2", the count remaining after the show.
        this.requestNumber = requestNumber;
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public void setSupportMultiProcess(boolean supportMultiProcess) {
        this.supportMultiProcess = supportMultiProcess;
    }

    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    public void setCanUseLocation(boolean canUseLocation) {
        this.canUseLocation = canUseLocation;
    }

    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    public void setCanUsePhoneState(boolean canUsePhoneState) {
        this.canUsePhoneState = canUsePhoneState;
    }

    public boolean isCanUseWifiState() {
        return canUseWifiState;
    }

    public void setCanUseWifiState(boolean canUseWifiState) {
        this.canUseWifiState = canUseWifiState;
    }

    public boolean isCanUseWriteExternal() {
        return canUseWriteExternal;
    }

    public void setCanUseWriteExternal(boolean canUseWriteExternal) {
        this.canUseWriteExternal = canUseWriteExternal;
    }

    public String getAppId_c() {
        return appId_c;
    }

    public void setAppId_c(String appId_c) {
        this.appId_c = appId_c;
    }

    public String getAppId_g() {
        return appId_g;
    }

    public void setAppId_g(String appId_g) {
        this.appId_g = appId_g;
    }

    public String getAppId_g2() {
        return appId_g2;
    }

    public void setAppId_g2(String appId_g2) {
        this.appId_g2 = appId_g2;
    }

    public String getAppId_g2_packageName() {
        return appId_g2_packageName;
    }

    public void setAppId_g2_packageName(String appId_g2_packageName) {
        this.appId_g2_packageName = appId_g2_packageName;
    }

    public String getAppId_k() {
        return appId_k;
    }

    public void setAppId_k(String appId_k) {
        this.appId_k = appId_k;
    }

    public String getPosId_splash_c() {
        return posId_splash_c;
    }

    public void setPosId_splash_c(String posId_splash_c) {
        this.posId_splash_c = posId_splash_c;
    }

    public String getPosId_splash_g() {
        return posId_splash_g;
    }

    public void setPosId_splash_g(String posId_splash_g) {
        this.posId_splash_g = posId_splash_g;
    }

    public String getPosId_splash_g2() {
        return posId_splash_g2;
    }

    public void setPosId_splash_g2(String posId_splash_g2) {
        this.posId_splash_g2 = posId_splash_g2;
    }

    public String getPosId_splash_k() {
        return posId_splash_k;
    }

    public void setPosId_splash_k(String posId_splash_k) {
        this.posId_splash_k = posId_splash_k;
    }

    public String getPosId_interaction_c() {
        return posId_interaction_c;
    }

    public void setPosId_interaction_c(String posId_interaction_c) {
        this.posId_interaction_c = posId_interaction_c;
    }

    public String getPosId_interaction_g() {
        return posId_interaction_g;
    }

    public void setPosId_interaction_g(String posId_interaction_g) {
        this.posId_interaction_g = posId_interaction_g;
    }

    public String getPosId_interaction_g2() {
        return posId_interaction_g2;
    }

    public void setPosId_interaction_g2(String posId_interaction_g2) {
        this.posId_interaction_g2 = posId_interaction_g2;
    }

    public String getPosId_interaction_k() {
        return posId_interaction_k;
    }

    public void setPosId_interaction_k(String posId_interaction_k) {
        this.posId_interaction_k = posId_interaction_k;
    }

    public String getPosId_interactionFull_c() {
        return posId_interactionFull_c;
    }

    public void setPosId_interactionFull_c(String posId_interactionFull_c) {
        this.posId_interactionFull_c = posId_interactionFull_c;
    }

    public String getPosId_interactionFull_g() {
        return posId_interactionFull_g;
    }

    public void setPosId_interactionFull_g(String posId_interactionFull_g) {
        this.posId_interactionFull_g = posId_interactionFull_g;
    }

    public String getPosId_interactionFull_g2() {
        return posId_interactionFull_g2;
    }

    public void setPosId_interactionFull_g2(String posId_interactionFull_g2) {
        this.posId_interactionFull_g2 = posId_interactionFull_g2;
    }

    public String getPosId_interactionFull_k() {
        return posId_interactionFull_k;
    }

    public void setPosId_interactionFull_k(String posId_interactionFull_k) {
        this.posId_interactionFull_k = posId_interactionFull_k;
    }

    public String getPosId_rewardVideo_c() {
        return posId_rewardVideo_c;
    }

    public void setPosId_rewardVideo_c(String posId_rewardVideo_c) {
        this.posId_rewardVideo_c = posId_rewardVideo_c;
    }

    public String getPosId_rewardVideo_g() {
        return posId_rewardVideo_g;
    }

    public void setPosId_rewardVideo_g(String posId_rewardVideo_g) {
        this.posId_rewardVideo_g = posId_rewardVideo_g;
    }

    public String getPosId_rewardVideo_g2() {
        return posId_rewardVideo_g2;
    }

    public void setPosId_rewardVideo_g2(String posId_rewardVideo_g2) {
        this.posId_rewardVideo_g2 = posId_rewardVideo_g2;
    }

    public String getPosId_rewardVideo_k() {
        return posId_rewardVideo_k;
    }

    public void setPosId_rewardVideo_k(String posId_rewardVideo_k) {
        this.posId_rewardVideo_k = posId_rewardVideo_k;
    }

    public String getPosId_native_g() {
        return posId_native_g;
    }

    public void setPosId_native_g(String posId_native_g) {
        this.posId_native_g = posId_native_g;
    }

    public String getPosId_native_k() {
        return posId_native_k;
    }

    public void setPosId_native_k(String posId_native_k) {
        this.posId_native_k = posId_native_k;
    }
}
