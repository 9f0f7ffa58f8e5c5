/*
 * Empty marker interface with no members for implementers to provide.
 */
package com.prirevik.scanhostcore.scanner

interface IPlugin
