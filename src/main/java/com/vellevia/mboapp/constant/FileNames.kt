/*
 * File names used by the app; the %s in each download name is a String.format placeholder, and
 * each extension matches the CSV or PDF content type.
 */
package com.vellevia.mboapp.constant

class FileNames {
    companion object {
        const val ONBOARDING_DOWNLOAD_FILE_CSV: String = "Acme_Onboarding_%s.csv"
        const val PAYMENTS_DOWNLOAD_FILE_CSV: String = "Acme_payments_%s.csv"
        const val PAYMENTS_DOWNLOAD_FILE_PDF: String = "Acme_Pay_statement_%s.pdf"
        const val PAYMENTS_STATEMENT_DOWNLOAD_FILE_CSV: String = "Acme_Pay_statement_%s.csv"
        const val LOG_FILE: String = "acme_log"
        const val FTUE_CONTENT: String = "ftue_content.json"
        const val ENV_CONFIG_FILE: String = "env_config.json"
        const val MENU_LIST_LOCAL_FILE = "menulist"
        const val PAGE_REGISTRY_LOCAL_FILE = "pageregistry"
    }
}
