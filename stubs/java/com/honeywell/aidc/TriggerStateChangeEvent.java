// Stand-in for the Honeywell AIDC SDK's TriggerStateChangeEvent (device SDK, not served by any registry).
package com.honeywell.aidc;

public class TriggerStateChangeEvent {
}
