/*
 * Parses stored date text into Joda DateTimes and maps the task-creation ids from R.id to the
 * title and the confirmation prompt shown for each task type. Both id mappings cover the same four
 * ids and return an empty string for any other id.
 */
package com.prirevik.scanhost.core.extensions

import com.prirevik.scanhost.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder

/**
 * Text that does not fit the pattern makes parseDateTime throw IllegalArgumentException.
 */
fun String?.getDateTime(): DateTime? {
    // H2 writes no fraction when the milliseconds are 0, so ".SSS" is optional.
    val formatter = DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd HH:mm:ss")
        .appendOptional(DateTimeFormat.forPattern(".SSS").parser).toFormatter()
    // Null or empty input gives null.
    return  if (this == null || this.isEmpty())  null else formatter.parseDateTime(this)
}
/**
 * Keep these ids in step with GetTitle so each task type has both texts.
 */
fun Int.GetDescription(): String{
    when(this){

        R.id.task_create_collect -> return "Сбор информации о позициях. Создать задание ?"
        R.id.task_create_invent  -> return "Учёт товаров на складе. Создать задание ?"
        R.id.task_create_product_in -> return "Контроль товаров при поступлении. Создать задание ?"
        R.id.task_create_product_out -> return "Формирование груза к отправке. Создать задание ?"

    }

    return ""
}

fun Int.GetTitle(): String{
    when(this){

        R.id.task_create_collect -> return "Сбор штрихкодов"
        R.id.task_create_invent  -> return "Инвентаризация"
        R.id.task_create_product_in -> return "Поступление на склад"
        R.id.task_create_product_out -> return "Убытие со склада"

    }

    return ""
}
