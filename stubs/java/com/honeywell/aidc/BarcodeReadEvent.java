// Stand-in for the Honeywell AIDC SDK's BarcodeReadEvent (device SDK, not served by any registry).
package com.honeywell.aidc;

public class BarcodeReadEvent {
    private final String barcodeData;
    private final String codeId;

    public BarcodeReadEvent(String barcodeData, String codeId) {
        this.barcodeData = barcodeData;
        this.codeId = codeId;
    }

    public String getBarcodeData() {
        return barcodeData;
    }

    public String getCodeId() {
        return codeId;
    }
}
