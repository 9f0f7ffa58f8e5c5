// Stand-in for the Honeywell AIDC SDK's BarcodeReader (device SDK, not served by any registry).
// It reads nothing by itself; deliver() hands an event to the registered listeners (for tests).
package com.honeywell.aidc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeReader {
    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    /** The reader made last, so a test can reach the one the app uses. */
    public static BarcodeReader last;

    private final List<BarcodeListener> barcodeListeners = new CopyOnWriteArrayList<>();
    private final List<TriggerListener> triggerListeners = new CopyOnWriteArrayList<>();

    BarcodeReader() {
        last = this;
    }

    public void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    public void claim() {
    }

    public void release() {
    }

    public void deliver(BarcodeReadEvent event) {
        for (BarcodeListener listener : barcodeListeners) {
            listener.onBarcodeEvent(event);
        }
    }
}
