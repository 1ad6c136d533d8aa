/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves. It is no ad service: it only
 * lets the project's code run, answering on the main looper as the README says.
 */
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default
}
