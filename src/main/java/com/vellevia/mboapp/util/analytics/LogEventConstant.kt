package com.vellevia.mboapp.util.analytics

/**
 * Holds only constants and is never instantiated. Changing a value changes the name that is
 * recorded.
 */
class LogEventConstant {
    companion object {
        //event for creation of a page view
        const val PAGE_VIEW_EVENT = "page_view"
        const val FIRST_PAGE_VIEW_EVENT = "first_page_view"
        const val API_EVENT = "android_api_event"
        const val DASHBOARD_DISPLAYED_EVENT = "dashboard_displayed"

        const val HELP_CENTER_CLICK_EVENT = "help_center_click"
        const val PAYMENT_CLICK_EVENT = "payments_click"

        //Page view constant

        const val PAGE_VIEW_SCROLL = "Dashboard Scroll"
        /**
         * Page view titles are sent as values, not as keys.
         */
        const val PAGE_VIEW_SETTINGS = "Settings"
        const val PAGE_VIEW_HELP_CENTER = "Help Center"


        const val PAGE_LOAD_FAILURE_EVENT = "page_load_failure"
        const val PAGE_LOAD_TIME_EVENT = "page_load_time"


        // if a user refreshes on a page event is logged
        const val REFRESH_EVENT = "refresh_action"

        //title of the page
        const val TITLE_VALUE = "title"

        //time in milliseconds
        const val TIME_VALUE = "time_milliseconds"

        //url of the page
        const val URL_VALUE = "url"

        //user type user_type
        const val USER_TYPE_EVENT = "user_type"
        /**
         * Has the same string as USER_TYPE_EVENT. One is used as an event name and the other as a
         * parameter key, so either can change without the other.
         */
        const val USER_TYPE_VALUE = "user_type"

        //user name user_name
        const val USER_NAME = "user_name"

        //user email user_email
        const val USER_EMAIL = "user_email"

        //value piece
        const val VALUE = "value"

        //biometric enabled at login
        const val BIOMETRIC_ENABLED_LOGIN_EVENT = "biometric_enabled_login"
        //biometric enabled in settings
        const val BIOMETRIC_ENABLED_SETTINGS_EVENT = "biometric_enabled_settings"

        /**
         * Parameter key shared by both biometric events.
         */
        const val IS_ENABLED = "is_enabled"

        //when a user skips the FTUE
        const val SKIPPED_FTUE_EVENT = "skipped_ftue_action"

        const val MFA_SELECT_EVENT = "selected_MFA"
        const val MFA_VALUE = "mfa_value"
        const val LOGIN_MFA_EVENT = "login_MFA_time"
        const val NOTIFY_BY_EMAIL_EVENT = "notify_by_email"

        const val PAGE_NUMBER_VALUE = "page_number"

        // event for login error
        const val LOGIN_ERROR_TYPE_EVENT = "login_error"
        const val LOGIN_ERROR_TYPE_VALUE = "error_type"
        /**
         * These four are values for LOGIN_ERROR_TYPE_VALUE, not event names. That is why they
         * contain spaces and a slash.
         */
        const val LOGIN_ERROR_INCORRECT_CODE = "incorrect code"
        const val LOGIN_ERROR_CODE_EXPIRED = "code expired"
        const val LOGIN_ERROR_RESEND_CODE = "resend code"
        const val LOGIN_ERROR_INVALID_USERNAME_PASS = "incorrect username/password"

        /**
         * EXCEPTION is the event name and EXCEPTION_VALUE is its message parameter.
         */
        const val EXCEPTION = "exception"
        const val EXCEPTION_VALUE = "exception_msg"

        // forgot password
        const val FORGOT_PASS_CLICK_EVENT = "forgot_password_click"
        //account setting list click
        const val ACC_SETTINGS_CLICK_EVENT = "account_settings_click"
        // user clicked  external link
        const val EXT_LINK_CLICK_EVENT = "external_link_click"
        // user clicked  native filter
        const val NATIVE_FILTER_CLICK = "native_filter_click"
        // user clicked  native sort filter
        const val SORT_FILTER_CLICK = "native_sort_filter_click"
        // user roles
        const val USER_ROLES = "user_roles"
    }
}
