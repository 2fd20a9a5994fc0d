/*
 * Holds shared string and number constants in a companion object: user-facing error texts, web and
 * admin URLs for each environment, download API paths with their QA twins, URL query fragments,
 * Accept header types, biometric and MFA labels, payment filter values and download file titles.
 */
package com.vellevia.mboapp.constant

class Constant {
    companion object {
        const val WEB_PAGE_NOT_AVAILABLE: String = "Web page not available"
        /**
         * Same message as the one above, but spelled with no space in Webpage.
         */
        const val WEB_PAGE_NOT_AVAILABLE_02: String = "Webpage not available"
        const val GENERIC_ERROR_MSG: String =
            "Something went wrong, please try after sometime"
        const val DOWNLOAD_ERROR_MSG: String =
            "Unable to download now, please try after sometime"
        const val DOWNLOAD_URL_CHECK_ONBOARDING = "onboarding"
        const val API_CONTENT_TYPE_APPLICATION_PDF = "application/pdf"
        const val API_CONTENT_TYPE_TEXT_CSV = "text/csv"
        const val WEB_PAGE_LOAD_TIMEOUT: Long = 30000
        const val FORGOT_PASSWORD = "/signin/forgot-password"
        const val UNLOCK_ACCOUNT = "/signin/unlock"
        const val AUTHENTICATION_FAILED = "Authentication failed"
        const val MFA_CHALLENGE = "MFA challenge"
        const val MFA_REQUIRED = "MFA required"

        const val MBO_DOMAIN = "https://www.acme.example"
        const val PRIVACY_POLICY = "https://www.acme.example/privacy-policy/?params=mobile"
        const val TERMS_OF_USE = "https://www.acme.example/terms-and-conditions/?params=mobile"
        const val HELP_CENTER = "https://help.acme.example/hc/en-us"
        const val PUSH = "Push"
        const val OKTA = "Okta"
        const val GOOGLE = "Google"
        const val SMS = "sms"
        const val EMAIL = "email"
        const val CALL = "call"

        //API Urls
        const val API_ONBOARDING_DOWNLOAD = "/onboarding/projects/onboardingTalents/csv?"
        /**
         * Each _QA path differs from its production twin only by the -qa suffix on the first
         * segment, e.g. /onboarding/ versus /onboarding-qa/; this one ends with ? so query
         * parameters can be appended directly.
         */
        const val API_ONBOARDING_DOWNLOAD_QA = "/onboarding-qa/projects/onboardingTalents/csv?"
        const val API_PAYMENT_DOWNLOAD = "/portal/payments/download?locale=en_US"
        const val API_PAYMENT_DOWNLOAD_QA = "/portal-qa/payments/download?locale=en_US"
        /**
         * Same value as API_PAYMENT_STATEMENT_DOWNLOAD; both end with a slash, ready for a
         * trailing path segment.
         */
        const val API_PAY_STATEMENT_PDF_DOWNLOAD = "/portal/paystatement/download/"
        const val API_PAY_STATEMENT_PDF_DOWNLOAD_QA = "/portal-qa/paystatement/download/"
        const val API_PAYMENT_STATEMENT_DOWNLOAD = "/portal/paystatement/download/"
        const val API_PAYMENT_STATEMENT_DOWNLOAD_QA = "/portal-qa/paystatement/download/"
        const val API_PAYMENT_SERVICES_DOWNLOAD = "/portal/payments/services/download?locale=en_US"
        const val API_PAYMENT_SERVICES_DOWNLOAD_QA =
            "/portal-qa/payments/services/download?locale=en_US"
        const val API_PAYMENT_EXPENSES_DOWNLOAD = "/portal/payments/expenses/download?locale=en_US"
        const val API_PAYMENT_EXPENSES_DOWNLOAD_QA =
            "/portal-qa/payments/expenses/download?locale=en_US"

        /**
         * Starts with ? while the two following fragments start with &, so it must be appended
         * first, e.g. url + MOBILE_URL_PARAM + PLATFORM_URL_PARAM gives
         * ?params=mobile&platform=android.
         */
        const val MOBILE_URL_PARAM = "?params=mobile"
        const val IMPERSONATE_URL_PARAM = "&impersonateId="
        const val PLATFORM_URL_PARAM = "&platform=android"

        /**
         * Vendor media types for an Accept header, portal and mobile variants of version 2.
         */
        const val ACCEPT_PORTAL = "application/vnd.api-portal.v2+json"
        const val ACCEPT_MOBILE_V2 = "application/vnd.api-mobile.v2+json"

        const val BIOMETRIC_CANCEL_CODE = 13
        const val BIOMETRIC_TOUCH_OUTSIDE_CODE = 10
        const val BIOMETRIC_MAX_RETRY = 3
        const val PAYMENT_FILTER_ACTIVE_TAB_SERVICES = "services"
        const val PAYMENT_FILTER_ACTIVE_TAB_EXPENSES = "expenses"
        const val PAYMENT_FILTER_ACTIVE_TAB_PAYMENTS = "payments"
        const val PAYMENT_FILTER_PAGE_PAYMENTS = "/payments/"
        const val PAYMENT_FILTER_PAGE_PAY_STATEMENT = "/payments/details"
        const val PAYMENT_FILTER_FILETYPE_CSV = "csv"
        const val PAYMENT_FILTER_FILETYPE_PDF = "pdf"
        /**
         * Okta factor type string for a software TOTP token.
         */
        const val TOKEN_OTP = "token:software:totp"
        const val DOWNLOAD_TITLE_FILE_ONBOARDING = "Acme onboarding"
        const val DOWNLOAD_TITLE_FILE_PAYMENTS = "Acme payments"
        const val DOWNLOAD_TITLE_FILE_PAYMENT_STATEMENT = "Acme pay statement"
        /**
         * A Float, unlike the other numeric constants here.
         */
        const val COMPONENT_BOTTOM_DIVIDER = 10f

        /**
         * Admin hosts for prod, preprod, QA and dev, in that order.
         */
        const val ADMIN_PROD = "https://admin.acme.example"
        const val ADMIN_PREPROD = "https://admin-preprod.acme.example"
        const val ADMIN_QA = "https://admin-qa.acme.example"
        const val ADMIN_DEV = "https://admin-dev.acme.example"

        /**
         * SimpleDateFormat-style pattern giving eight date digits, an underscore and six time
         * digits, 15 characters in all.
         */
        const val DATE_FORMAT_YYYYMMDD_HHMMSS = "yyyyMMdd_HHmmss"
        const val PROD_TEST_ACCOUNT_GROUP = "test_account"

        const val PASSWORD_LENGTH = 8

        const val LOG_SUBJECT = "Acme logs"
        const val LOG_MAIL_ID_PROD: String = "mobilesupport@acme.example"

        const val GENERIC_API_ERROR_MSG: String = "Api fail"
    }

}
