// Stand-in for the Honeywell AIDC SDK's InvalidScannerNameException (device SDK, not served by any registry).
package com.honeywell.aidc;

public class InvalidScannerNameException extends Exception {
}
