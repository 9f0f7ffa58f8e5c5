package com.prirevik.scanhost.core.extensions

import com.prirevik.scanhost.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun String?.getDateTime(): DateTime? {
    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS")
    // Null or empty input gives null. Text without the ".SSS" milliseconds part does not match the
    // pattern and throws.
    return  if (this == null || this.isEmpty())  null else formatter.parseDateTime(this)
}
/**
 * Any id not listed returns an empty string.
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

/**
 * Any id not listed returns an empty string.
 */
fun Int.GetTitle(): String{
    when(this){

        R.id.task_create_collect -> return "Сбор штрихкодов"
        R.id.task_create_invent  -> return "Инвентаризация"
        R.id.task_create_product_in -> return "Поступление на склад"
        R.id.task_create_product_out -> return "Убытие со склада"

    }

    return ""
}
