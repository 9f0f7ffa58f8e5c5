/*
 * Adds a small builder over XmlSerializer: document wraps a lambda between start and end of
 * document and returns the written text, and element and attribute calls nest inside that lambda
 * to emit tags with no namespace.
 */
package com.prirevik.scanhost.core.extensions

import java.io.StringWriter
import org.xmlpull.v1.XmlSerializer

fun XmlSerializer.document(encoding: String = "UTF-8", xmlStringWriter: StringWriter = StringWriter(), init: XmlSerializer.() -> Unit): String {
    // Clearing the buffer makes a reused writer return only this document.
    xmlStringWriter.buffer.setLength(0)
    setOutput(xmlStringWriter)
    startDocument(encoding, true)
    init(this)
    endDocument()
    return xmlStringWriter.toString()
}

fun XmlSerializer.element(name: String, init: XmlSerializer.() -> Unit) {
    startTag("", name)
    init(this)
    endTag("", name)
}

fun XmlSerializer.element(name: String, content: String, init: XmlSerializer.() -> Unit) {
    startTag("", name)
    // The init lambda runs before the text because attributes must be set before any content is
    // written to the open tag.
    init(this)
    text(content)
    endTag("", name)
}

fun XmlSerializer.element(name: String, content: String) {
    this.element(name) { this.text(content) }
}

fun XmlSerializer.attribute(name: String, value: String):XmlSerializer {
    return this.attribute("", name, value)
}
