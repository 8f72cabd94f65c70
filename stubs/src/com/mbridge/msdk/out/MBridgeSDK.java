// Stand-in for the Mintegral mediation SDK: keeps the do-not-track choice.
package com.mbridge.msdk.out;

public final class MBridgeSDK {
    private volatile boolean doNotTrack;

    public void setDoNotTrackStatus(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }
}
