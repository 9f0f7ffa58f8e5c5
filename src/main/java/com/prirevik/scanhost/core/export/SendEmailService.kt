/*
 * Emails an export as a single attachment over SMTP, using the server, port, credentials and
 * addresses stored in default shared preferences. export delegates to send, which sets up
 * authenticated SMTP over an SSL socket and builds a multipart message. The message's only body
 * part carries the bytes under the configured file name, with a MIME type chosen from the export
 * type. Failures surface as exceptions from send, because export returns true whenever send
 * returns.
 */
package com.prirevik.scanhost.core.export

import android.content.Context
import android.preference.PreferenceManager

import com.prirevik.scanhost.core.Constants

import javax.activation.DataHandler
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.util.ByteArrayDataSource

class SendEmailService(val androidContext: Context, val exportType: String, val fileName: String) : IExportService {

    override fun export(fileBytes: ByteArray): Boolean {

        // Transport.send throws MessagingException when delivery fails, so reaching this return
        // means the message was handed to the server.
        send(fileBytes)
        return true
    }

    private fun send(fileBytes: ByteArray){

        val prefs = PreferenceManager.getDefaultSharedPreferences(androidContext)
        val from = prefs.getString(Constants.SETTING_EMAIL_FROM, "")
        val to = prefs.getString(Constants.SETTING_EMAIL_TO, "")
        val server = prefs.getString(Constants.SETTING_EMAIL_SERVER, "")
        val port = prefs.getString(Constants.SETTING_EMAIL_PORT, "")
        val user = prefs.getString(Constants.SETTING_EMAIL_USER, "")
        val pwd = prefs.getString(Constants.SETTING_EMAIL_PWD, "")

        // These are the JVM-wide system properties, so the SMTP settings written below stay set
        // for the whole process after this call.
        val properties = System.getProperties()

        properties["mail.smtp.host"] = server
        properties["mail.smtp.socketFactory.port"] = port
        // With the socket factory class set, the connection to the port uses SSL from the start
        // instead of upgrading a plain connection.
        properties["mail.smtp.socketFactory.class"] = "javax.net.ssl.SSLSocketFactory"
        properties["mail.smtp.auth"] = "true"
        properties["mail.smtp.port"] = port

        // Because mail.smtp.auth is true, the session asks this authenticator for the stored user
        // and password when the server requests authentication.
        val session = Session.getInstance(properties, object : Authenticator() {

            override fun getPasswordAuthentication(): PasswordAuthentication {
                return PasswordAuthentication(user, pwd)
            }
        })

        val mimeMessage = MimeMessage(session)

        mimeMessage.setFrom(from)

        // InternetAddress.parse accepts a comma-separated list, so one stored setting can hold
        // several recipients.
        mimeMessage.addRecipients(Message.RecipientType.TO, InternetAddress.parse(to))

        mimeMessage.subject = "Scanhost ${fileName}"

        mimeMessage.setText("")

        val messageBodyPart = MimeBodyPart()

        val multipart = MimeMultipart()

        val source = ByteArrayDataSource(fileBytes, mimeType(exportType))

        messageBodyPart.dataHandler = DataHandler(source)

        messageBodyPart.setFileName(fileName)

        multipart.addBodyPart(messageBodyPart)

        mimeMessage.setContent(multipart)

        Transport.send(mimeMessage)
    }

    /**
     * This uses the same three type names as the webhook service but adds no charset parameter. An
     * unsupported type throws before anything is sent.
     */
    private fun mimeType(type : String) : String{
        return when (type) {
            "json" -> { "application/json" }
            "xml" -> { "application/xml" }
            "csv" -> { "text/csv" }
            else -> {throw IllegalArgumentException("MimeType not found for ${type}")}
        }
    }


    override fun check(): Boolean {
        return true
    }
}
