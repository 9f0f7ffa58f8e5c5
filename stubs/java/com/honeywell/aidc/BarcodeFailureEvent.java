// Stand-in for the Honeywell AIDC SDK's BarcodeFailureEvent (device SDK, not served by any registry).
package com.honeywell.aidc;

public class BarcodeFailureEvent {
}
