/*
 * Declares an empty class with no members or behavior.
 */
package com.prirevik.scanhost.core.mapper

class Mapper
