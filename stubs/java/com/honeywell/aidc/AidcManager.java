// Stand-in for the Honeywell AIDC SDK's AidcManager (device SDK, not served by any registry).
// No scanner hardware here: create() hands back a manager at once.
package com.honeywell.aidc;

import android.content.Context;

public class AidcManager {
    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }

    public static void create(Context context, CreatedCallback callback) {
        callback.onCreated(new AidcManager());
    }

    public BarcodeReader createBarcodeReader() throws InvalidScannerNameException {
        return new BarcodeReader();
    }
}
