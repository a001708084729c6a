/*
 * Extends ProfileData with a channel number, stored without range checks.
 */
package com.symbol.fusion.wlan;

public class AdhocProfileData extends ProfileData {
    int channel;

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
