package com.prirevik.scanhost;

/**
 * Empty class used to trigger data binding code generation.
 */

public class DataBindingTriggerClass {
}
