/*
 * Lets DTOs with different key types share one mutable, non-null id property.
 */
package com.prirevik.scanhost.dto

interface IEntityDto<T : Any> {
    var id : T
}
