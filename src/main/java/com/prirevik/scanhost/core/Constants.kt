/*
 * Groups shared string values in a companion object so callers read them as Constants.NAME without
 * an instance; most name settings, and DeviceHelper's isConnected builds its request address from
 * REMOTE_BASE_URL.
 */
package com.prirevik.scanhost.core

/**
 * Values are plain string literals, and several differ from their constant names:
 * SETTING_GENERAL_USE_QUANTITY holds "UseQuantity" without the "SettingGeneral" prefix. Search
 * usages by the constant, not by its text.
 */
class Constants {

    companion object {
        val ACTIVE_LICENSE = "ActiveLicense"
        val INTERFACE_LAST_VIEWED_SCREEN = "InterfaceLastViewedScreen"
        val IMPORT_PRODUCTS_FILE_NAME = "products"
        val SETTING_GENERAL_USE_PHOTO = "SettingGeneralUsePhoto"
        val SETTING_GENERAL_HIDE_COMPLETED = "SettingGeneralHideCompleted"
        val SETTING_GENERAL_USE_QUANTITY = "UseQuantity"
        val DEBUG_TAG = "SCANHOST"
        val SETTING_WEBHOOK_PWD = "SettingWebHookPwd"
        val SETTING_WEBHOOK_USER = "SettingWebHookUser"
        val SETTING_WEBHOOK_ADDRESS = "SettingWebHookAddress"
        val SETTING_EMAIL_PWD = "SettingEmailPwd"
        /**
         * The four values from here on spell "Emailt" while SETTING_EMAIL_PWD and
         * SETTING_EMAIL_FROM spell "Email"; code that matches on the text must use these exact
         * strings.
         */
        val SETTING_EMAIL_USER = "SettingEmailtUser"
        val SETTING_EMAIL_PORT = "SettingEmailtPort"
        val SETTING_EMAIL_SERVER = "SettingEmailtServer"
        val SETTING_EMAIL_TO = "SettingEmailtTo"
        val SETTING_EMAIL_FROM = "SettingEmailFrom"
        val SETTING_FORMAT_FILE = "SettingFormatFile"
        val SETTING_FORMAT_EXPORT = "SettingFormatExport"
        val SETTING_SHARED_FOLDER_PATH = "SettingSharedFolderPath"
        val SETTING_SHARED_FOLDER_USER = "SettingSharedFolderUser"
        val SETTING_SHARED_FOLDER_PWD = "SettingSharedFolderPwd"
        val SETTING_SHARED_FOLDER_IN_PATH = "SettingSharedFolderInPath"
        val SETTING_SHARED_FOLDER_OUT_PATH = "SettingSharedFolderOutPath"
        /**
         * isConnected appends "/update" to this value, so it must carry scheme, host and port with
         * no trailing slash.
         */
        val REMOTE_BASE_URL = "http://updates.example:5010"
        val APP_LATEST_VERSION = "AppLatestVersion"
        val SETTING_MANAGEMENT_UNIQUE_ITEMS = "SettingManagementUniqueItem"
        val SETTING_MANAGEMENT_USE_SERIAL = "SettingManagementUseSerial"
        /**
         * These two values begin with "Settings" rather than the "Setting" prefix used above.
         */
        val SETTING_SCANHOST_SERVER_ADDRESS = "SettingsScanhostServerAddress"
        val SETTING_SCANHOST_SERVER_PORT = "SettingsScanhostServerPort"
    }
}
