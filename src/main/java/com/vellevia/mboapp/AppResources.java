/*
 * Maps names to fixed int values, grouped into nested holder classes such as anim, color, id,
 * layout, string and style, so other code can write AppResources.group.name instead of a hex
 * literal. Nothing here computes anything: the only state is these public static int fields, each
 * given its value by its initializer when its nested class is first initialized. Every group has
 * its own upper sixteen bits, from 0x7f01 for anim up to 0x7f15 for xml, so a name that appears in
 * two groups still yields two different numbers. The fields are not final, so they are shared
 * mutable state that any code can reassign, and they are not compile-time constants.
 */
package com.vellevia.mboapp;

/**
 * Acts only as a namespace: being final with a private constructor, it can be neither subclassed
 * nor instantiated, and its nested groups are reached statically. Reading AppResources.color.white
 * initializes the color group alone; the fields of the other groups are not set up until one of
 * their own members is first touched.
 */
public final class AppResources {

    private AppResources() {
        /* Private constructor prevents instantiation */
    }

    /**
     * Holds the four animation-named values in the 0x7f01 range; like every group below it is a
     * final holder whose private constructor leaves it with no instances, so its fields are read
     * only through the class name.
     */
    public static final class anim {
        private anim() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        /**
         * Because this field is not final it is not a constant variable, so the compiler does not
         * copy 0x7f01001d into callers: each read fetches the field's current value, and a switch
         * statement can't use it as a case label, so code that branches on these values has to
         * compare them with if-else. Printed as a decimal int, this value shows as 2130771997.
         */
        public static int hold = 0x7f01001d;
        public static int slide_from_right = 0x7f010025;
        public static int slide_to_right_exit = 0x7f010026;
        public static int zoom_out = 0x7f010027;
    }

    /**
     * Holds five values in the 0x7f04 range; four of the names form two plain and Selected pairs,
     * e.g. colorNavigationItem 0x7f0400de and colorNavigationItemSelected 0x7f0400df, which sit
     * next to each other in value, but nothing here links a pair, so callers pick each one by
     * name.
     */
    public static final class attr {
        private attr() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int colorBottomNavigationItem = 0x7f0400d7;
        public static int colorBottomNavigationItemSelected = 0x7f0400d8;
        public static int colorNavigationItem = 0x7f0400de;
        public static int colorNavigationItemSelected = 0x7f0400df;
        public static int drawableNavigationItemBackground = 0x7f040144;
    }

    /**
     * Holds the colour-named values in the 0x7f06 range. Many names differ only by a suffix, as
     * primary_background with _light, _selected and _unselected, and each suffix gives a separate
     * number, so the suffix must be spelled exactly to reach the intended entry.
     */
    public static final class color {
        private color() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int action_background = 0x7f06001b;
        public static int action_background_selected = 0x7f06001c;
        public static int background_color = 0x7f06001f;
        public static int black = 0x7f060025;
        public static int bottom_icon_outline_color_inactive = 0x7f060026;
        public static int error_msg_color = 0x7f060066;
        public static int hover_primary = 0x7f06006b;
        public static int input_field_bottom_line = 0x7f06006c;
        public static int input_field_color = 0x7f06006d;
        public static int interface_bold_color = 0x7f06006e;
        public static int left_drawer_bottom_color = 0x7f06006f;
        public static int list_item_highlight_color = 0x7f060070;
        public static int login_bg_color = 0x7f060071;
        public static int native_comp_background_color = 0x7f0600c7;
        public static int native_comp_line_color = 0x7f0600c8;
        public static int native_comp_title_text_color = 0x7f0600c9;
        public static int nav_menu_item_color_state = 0x7f0600ca;
        public static int neutral_background_inactive = 0x7f0600cb;
        public static int neutral_text_disabled = 0x7f0600cc;
        public static int neutrals_text_light = 0x7f0600cd;
        public static int otp_error_color = 0x7f0600d1;
        public static int primary_background = 0x7f0600d2;
        public static int primary_background_light = 0x7f0600d3;
        public static int primary_background_selected = 0x7f0600d4;
        public static int primary_background_unselected = 0x7f0600d5;
        public static int primary_light_fill = 0x7f0600d8;
        public static int primary_rule = 0x7f0600db;
        public static int primary_ruler_tint50 = 0x7f0600dc;
        public static int primary_selected = 0x7f0600dd;
        public static int primary_text = 0x7f0600de;
        public static int purple_200 = 0x7f0600e3;
        public static int purple_500 = 0x7f0600e4;
        public static int purple_700 = 0x7f0600e5;
        public static int purple_primary = 0x7f0600e6;
        public static int screen_bg_color = 0x7f0600ea;
        public static int selector_color_bottom_nav_text = 0x7f0600ef;
        public static int selector_multi_selection_option = 0x7f0600f0;
        public static int selector_single_selection_option = 0x7f0600f1;
        public static int selector_text_single_selection_option = 0x7f0600f2;
        public static int side_menu_icon_color = 0x7f0600f3;
        public static int switch_divider_color = 0x7f0600f4;
        public static int tab_view_bg = 0x7f0600fb;
        public static int textfield_bg_selector = 0x7f0600fe;
        public static int textfield_highlight_color = 0x7f0600ff;
        public static int toggle_button_bg_color = 0x7f060100;
        public static int unselected_tick_color = 0x7f060103;
        public static int username_pass_bg_color = 0x7f060104;
        /**
         * white is 0x7f060107 and its three variants below take the next three numbers, 0x7f060108
         * to 0x7f06010a, each a distinct entry.
         */
        public static int white = 0x7f060107;
        public static int white_60 = 0x7f060108;
        public static int white_85 = 0x7f060109;
        public static int white_alpha_60 = 0x7f06010a;
    }

    /**
     * Holds the size-named values in the 0x7f07 range. Its first two names,
     * LabelTextStylePurpleBold and NeutralTextStyle, also appear in the style group with other
     * numbers, so the group qualifier decides which value a caller gets.
     */
    public static final class dimen {
        private dimen() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        /**
         * 0x7f070000 here, against 0x7f130113 for style.LabelTextStylePurpleBold; passing this one
         * where the style value is expected hands over a different number.
         */
        public static int LabelTextStylePurpleBold = 0x7f070000;
        public static int NeutralTextStyle = 0x7f070001;
        public static int activity_horizontal_margin = 0x7f070054;
        public static int activity_vertical_margin = 0x7f070055;
        public static int app_left_right_margin = 0x7f070056;
        public static int app_navigation_bar_height = 0x7f070057;
        public static int bottom_menu_icon_size = 0x7f07005b;
        public static int bottom_nav_height = 0x7f07005c;
        public static int button_height = 0x7f07005f;
        public static int checkbox_height = 0x7f070063;
        public static int clickable_text_size = 0x7f070064;
        public static int design_navigation_padding_bottom = 0x7f07008c;
        public static int design_navigation_padding_top_default = 0x7f07008d;
        public static int design_navigation_separator_vertical_padding = 0x7f07008e;
        public static int display_h2_text_size = 0x7f0700a3;
        public static int display_h3_text_size = 0x7f0700a4;
        public static int fab_margin = 0x7f0700a5;
        public static int ftue_cta_margin_top = 0x7f0700aa;
        public static int ftue_subtitle_textsize = 0x7f0700ab;
        public static int ftue_tab_indicator_bottom_margin = 0x7f0700ac;
        public static int ftue_title_margin_top = 0x7f0700ad;
        public static int hamburger_menu_icon_text_spacing = 0x7f0700ae;
        public static int hamburger_menu_padding_start = 0x7f0700af;
        public static int headline_h6_text_size = 0x7f0700b0;
        public static int input_field_bottom_corner = 0x7f0700b8;
        public static int input_field_height = 0x7f0700b9;
        public static int logo_margin_start = 0x7f0700bd;
        public static int margin_for_login_btn = 0x7f0700be;
        public static int mbo_logo_size = 0x7f0700e2;
        public static int menu_text_size = 0x7f0700e3;
        public static int native_component_container_padding = 0x7f0701a9;
        public static int native_component_corner_radius = 0x7f0701aa;
        public static int native_component_filter_item_padding = 0x7f0701ab;
        public static int native_component_item_margin_start_end = 0x7f0701ac;
        public static int native_component_left_right_margin = 0x7f0701ad;
        public static int native_component_left_right_padding = 0x7f0701ae;
        public static int native_component_padding = 0x7f0701af;
        public static int native_component_single_select_bg_radius = 0x7f0701b0;
        public static int nav_header_height = 0x7f0701b1;
        public static int nav_header_vertical_spacing = 0x7f0701b2;
        public static int page_indicator_height = 0x7f0701c3;
        public static int page_indicator_radius = 0x7f0701c4;
        public static int page_indicator_spacing = 0x7f0701c5;
        public static int page_indicator_stroke_width = 0x7f0701c6;
        public static int page_indicator_width = 0x7f0701c7;
        public static int profile_icon_outline_size = 0x7f0701c8;
        public static int profile_icon_size = 0x7f0701c9;
        public static int screen_padding = 0x7f0701ca;
        public static int settings_bg_corner_radius = 0x7f0701cb;
        public static int settings_row_height = 0x7f0701cc;
        public static int settings_text_size = 0x7f0701cd;
        public static int single_selection_height = 0x7f0701ce;
        public static int sort_option_height = 0x7f0701d0;
        public static int splash_login_screen_top_guideline = 0x7f0701d1;
        public static int status_bar_height = 0x7f0701d9;
        public static int tab_height = 0x7f0701de;
        public static int view_corner_radius = 0x7f0701f3;
        /**
         * webView_bottom_margin keeps a capital V in its name, unlike the lowercase underscore
         * names from activity_horizontal_margin on, and a reference must match that spelling.
         */
        public static int webView_bottom_margin = 0x7f0701f4;
    }

    /**
     * Holds the image-named values in the 0x7f08 range, 146 entries. Many names come in state
     * variants such as _active and _inactive, _selected and _unselected, or filled and outline,
     * each with its own number, so code that swaps an image on a state change takes both values
     * from this group.
     */
    public static final class drawable {
        private drawable() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int android_fingerprint = 0x7f080056;
        public static int arrow_icon = 0x7f080057;
        public static int arrow_right_purple = 0x7f080058;
        public static int bottom_line_selected = 0x7f08005b;
        public static int bottom_line_unselected = 0x7f08005c;
        public static int bottom_rounded_corner_white = 0x7f08005d;
        public static int browser_login_image = 0x7f08005e;
        public static int call_icon = 0x7f080068;
        public static int cancelled_icon_selected = 0x7f080069;
        public static int cancelled_icon_unselected = 0x7f08006a;
        public static int check_mark_selected = 0x7f08006b;
        public static int check_mark_unselected = 0x7f08006c;
        public static int circle_background = 0x7f08006d;
        public static int clients = 0x7f08006e;
        public static int earliest_active = 0x7f080077;
        public static int earliest_inactive = 0x7f080078;
        public static int email_icon = 0x7f080079;
        public static int eye_icon_hide = 0x7f08007a;
        public static int eye_icon_show = 0x7f08007b;
        public static int google_icon = 0x7f08007e;
        public static int help_center_filled = 0x7f08007f;
        public static int help_center_icon = 0x7f080080;
        public static int help_center_outline = 0x7f080081;
        public static int horizontal_dots_icon = 0x7f080082;
        public static int ic_arrow_back = 0x7f080083;
        public static int ic_close_purple_24dp = 0x7f08008b;
        public static int ic_dashboard_filled_purple = 0x7f08008c;
        public static int ic_dashboard_filled_white = 0x7f08008d;
        public static int ic_dashboard_outline_grey = 0x7f08008e;
        public static int ic_dashboard_outline_purple = 0x7f08008f;
        public static int ic_dollar_filled_purple = 0x7f080090;
        public static int ic_dollar_outline_purple = 0x7f080091;
        public static int ic_flag_filled_white = 0x7f080092;
        public static int ic_flag_outline_grey = 0x7f080093;
        public static int ic_help_center_filled_white = 0x7f080094;
        public static int ic_help_center_outline_grey = 0x7f080095;
        public static int ic_launcher_background = 0x7f080097;
        /**
         * Shares its name with mipmap.ic_launcher_foreground, but the values differ, 0x7f080098
         * here and 0x7f0e0001 there, so the two are not interchangeable.
         */
        public static int ic_launcher_foreground = 0x7f080098;
        public static int ic_mbo_logo = 0x7f080099;
        public static int ic_mbo_logo_small = 0x7f08009a;
        public static int ic_partners_white = 0x7f08009f;
        public static int ic_profile_name_background = 0x7f0800a0;
        public static int ic_profile_outer_circle = 0x7f0800a1;
        public static int ic_profile_outline = 0x7f0800a2;
        public static int ic_profile_sel = 0x7f0800a3;
        public static int ic_project_filled_purple = 0x7f0800a4;
        public static int ic_project_filled_white = 0x7f0800a5;
        public static int ic_project_outline_grey = 0x7f0800a6;
        public static int ic_project_outline_purple = 0x7f0800a7;
        public static int ic_settings_filled_purple = 0x7f0800a8;
        public static int ic_settings_outline_purple = 0x7f0800a9;
        public static int ic_splash_animation = 0x7f0800aa;
        public static int ic_time_expense_outline_purple = 0x7f0800ab;
        public static int ic_url_filled_purple = 0x7f0800ac;
        public static int ic_url_outline_purple = 0x7f0800ad;
        public static int impersonate_icon = 0x7f0800b0;
        public static int latest_active = 0x7f0800b1;
        public static int latest_inactive = 0x7f0800b2;
        public static int left_menu_01 = 0x7f0800b3;
        public static int left_menu_02 = 0x7f0800b4;
        public static int left_menu_03 = 0x7f0800b5;
        public static int left_menu_divider = 0x7f0800b6;
        public static int log_out = 0x7f0800b7;
        public static int logo_mbo_partners = 0x7f0800b8;
        public static int mbo_logo_purple = 0x7f0800c3;
        public static int multi_checked_icon = 0x7f0800ce;
        public static int multi_unchecked_icon = 0x7f0800cf;
        public static int native_component_line = 0x7f0800d0;
        public static int nav_background_round_padded = 0x7f0800d1;
        public static int newest_default = 0x7f0800d3;
        public static int newest_selected = 0x7f0800d4;
        public static int okta_icon = 0x7f0800e2;
        public static int oldest_default = 0x7f0800e3;
        public static int oldest_selected = 0x7f0800e4;
        public static int onboarding_filled_purple = 0x7f0800e5;
        public static int onboarding_outline_grey = 0x7f0800e6;
        public static int onboarding_outline_purple = 0x7f0800e7;
        public static int otp_bottom_line = 0x7f0800e8;
        public static int otp_bottom_line_red = 0x7f0800e9;
        public static int otp_view_bg_shape_light_purple = 0x7f0800ea;
        public static int otp_view_bg_shape_purple = 0x7f0800eb;
        public static int otp_view_bg_shape_white = 0x7f0800ec;
        public static int page_indicator_selected = 0x7f0800ed;
        public static int page_indicator_selector = 0x7f0800ee;
        public static int page_indicator_unselected = 0x7f0800ef;
        public static int partners_logo = 0x7f0800f0;
        public static int password_field_toggle = 0x7f0800f1;
        public static int primary_light_fill_error_outline = 0x7f0800f2;
        public static int primary_light_fill_rectangle = 0x7f0800f3;
        public static int privacy_policy = 0x7f0800f4;
        public static int profile_letter_bg_app_top_bar = 0x7f0800f5;
        public static int reset_icon = 0x7f0800f6;
        public static int right_arrow = 0x7f0800f7;
        public static int search = 0x7f0800f9;
        public static int search_field_background = 0x7f0800fa;
        public static int selector_multi_option_tick = 0x7f0800fb;
        public static int selector_nav_menu_background_color = 0x7f0800fc;
        public static int selector_single_selection_option_tick = 0x7f0800fd;
        public static int settings_icon = 0x7f0800fe;
        public static int settings_icon_purple = 0x7f0800ff;
        public static int shape_multi_selection_bg = 0x7f080100;
        public static int shape_multi_selection_container_bg = 0x7f080101;
        public static int shape_native_comp_bottom_sheet = 0x7f080102;
        public static int shape_native_comp_bottom_sheet_background = 0x7f080103;
        public static int shape_rounded_corner_primary_color = 0x7f080104;
        public static int shape_rounded_corner_tab_item = 0x7f080105;
        public static int shape_rounded_corner_tab_item_selected = 0x7f080106;
        public static int shape_rounded_corner_white = 0x7f080107;
        public static int sms_icon = 0x7f080108;
        /**
         * Each sort icon name comes as an _active and _inactive pair with adjacent numbers,
         * 0x7f080109 and 0x7f08010a here; sort_option_drawable instead has _selected and
         * _unselected variants.
         */
        public static int sort_0_100_active = 0x7f080109;
        public static int sort_0_100_inactive = 0x7f08010a;
        public static int sort_100_0_active = 0x7f08010b;
        public static int sort_100_0_inactive = 0x7f08010c;
        public static int sort_a_z_active = 0x7f08010d;
        public static int sort_a_z_inactive = 0x7f08010e;
        public static int sort_ascending_active = 0x7f08010f;
        public static int sort_ascending_inactive = 0x7f080110;
        public static int sort_check_mark_active = 0x7f080111;
        public static int sort_check_mark_inactive = 0x7f080112;
        public static int sort_descending_active = 0x7f080113;
        public static int sort_descending_inactive = 0x7f080114;
        public static int sort_option_drawable = 0x7f080115;
        public static int sort_option_drawable_selected = 0x7f080116;
        public static int sort_option_drawable_unselected = 0x7f080117;
        public static int sort_z_a_active = 0x7f080118;
        public static int sort_z_a_inactive = 0x7f080119;
        public static int splash_inset = 0x7f08011a;
        public static int splash_mbo_logo = 0x7f08011b;
        public static int splash_screen_logo = 0x7f08011c;
        public static int splash_screen_logo_svg = 0x7f08011d;
        public static int splash_small = 0x7f08011e;
        public static int success_icon = 0x7f08011f;
        public static int switch_thumb = 0x7f080120;
        public static int switch_track = 0x7f080121;
        public static int tab_layout_selector = 0x7f080122;
        public static int time_expense_filled_purple = 0x7f080125;
        public static int time_expense_outline_indigo_grey = 0x7f080126;
        public static int time_expense_outline_purple = 0x7f080127;
        public static int top_rounded_corner_white = 0x7f08012a;
        public static int unauthorized_screen_logo = 0x7f08012b;
        public static int unselected_tick = 0x7f08012c;
        public static int up_arrow_icon = 0x7f08012d;
        public static int verify_item_selector = 0x7f08012e;
        public static int verify_tick = 0x7f08012f;
        public static int white_cursor = 0x7f080130;
        public static int white_tick = 0x7f080131;
    }

    /**
     * Holds the two font-named values, museo_slab_300 at 0x7f090000 and roboto_regular at
     * 0x7f090001, the first two numbers of the 0x7f09 range.
     */
    public static final class font {
        private font() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int museo_slab_300 = 0x7f090000;
        public static int roboto_regular = 0x7f090001;
    }

    /**
     * Holds the identifier-named values in the 0x7f0a range; with 161 entries it is the largest
     * group. Several names here also occur in other groups, such as app_bar_main, apply, cancel
     * and logout, and only the group qualifier tells them apart.
     */
    public static final class id {
        private id() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int accountSettings = 0x7f0a0030;
        public static int actionEnableBiometricFragment = 0x7f0a0034;
        public static int actionUserNameToVerifyList = 0x7f0a0036;
        public static int actionVerifyFactorListFragmentToUsernamePassword = 0x7f0a0037;
        public static int actionVerifyFactorListFragmentToWaitingNotificationFragment = 0x7f0a0038;
        /**
         * Names of this kind come in two spellings, camel case as in
         * actionVerifyFactorListFragmentToUsernamePassword and underscore-separated as here; Java
         * names are case- and underscore-sensitive, so each must be referenced exactly as written.
         */
        public static int action_verifyFactorListFragment_to_otpFragment = 0x7f0a004a;
        public static int allCheckBox = 0x7f0a0051;
        public static int allCheckDivider = 0x7f0a0052;
        public static int animationView = 0x7f0a0059;
        /**
         * Same name as layout.app_bar_main with a different value: 0x7f0a005c here against
         * 0x7f0d0024 in layout.
         */
        public static int app_bar_main = 0x7f0a005c;
        /**
         * apply here is 0x7f0a005d, while string.apply is 0x7f120025; the two are separate
         * entries.
         */
        public static int apply = 0x7f0a005d;
        public static int arrowIcon = 0x7f0a005f;
        public static int biometricLayout = 0x7f0a0071;
        public static int blankView = 0x7f0a0072;
        public static int bottomSheetLayout = 0x7f0a0076;
        public static int bottom_nav_view = 0x7f0a0077;
        public static int browser_login = 0x7f0a0081;
        /**
         * cancel here is 0x7f0a0086, while string.cancel is 0x7f120036.
         */
        public static int cancel = 0x7f0a0086;
        public static int cancelApplyLayout = 0x7f0a0087;
        public static int checkBox = 0x7f0a0093;
        public static int clientExpandableView = 0x7f0a009e;
        public static int clientRV = 0x7f0a009f;
        public static int closeButton = 0x7f0a00a3;
        public static int codeError = 0x7f0a00a5;
        public static int container = 0x7f0a00ac;
        public static int containerLayout = 0x7f0a00ad;
        public static int contentMain = 0x7f0a00af;
        public static int continueBtn = 0x7f0a00b2;
        public static int coordinatorLayout = 0x7f0a00b5;
        public static int drawer_layout = 0x7f0a00d8;
        public static int emailET = 0x7f0a00e1;
        public static int emailInputLayout = 0x7f0a00e2;
        public static int enableBiometricFragment = 0x7f0a00e3;
        public static int endDateLayout = 0x7f0a00e5;
        public static int endDateTitle = 0x7f0a00e6;
        public static int endDay = 0x7f0a00e7;
        public static int endMonth = 0x7f0a00e8;
        public static int endMonthDivider = 0x7f0a00e9;
        public static int endYear = 0x7f0a00eb;
        public static int endYearDivider = 0x7f0a00ec;
        public static int envChooserView = 0x7f0a00f0;
        public static int errorScreenRoot = 0x7f0a00f1;
        public static int errorTV = 0x7f0a00f2;
        public static int errorText = 0x7f0a00f3;
        public static int error_screen = 0x7f0a00f4;
        public static int expandableView = 0x7f0a00f7;
        public static int filterContainer = 0x7f0a00fe;
        public static int fingerprint = 0x7f0a00ff;
        public static int fragmentContainer = 0x7f0a0109;
        public static int getStarted = 0x7f0a010c;
        public static int guidelineForlogo = 0x7f0a0117;
        public static int guidelineTop = 0x7f0a0118;
        public static int imageView = 0x7f0a0128;
        public static int infoText = 0x7f0a012f;
        public static int issuesWithCodeTV = 0x7f0a0134;
        public static int item_title = 0x7f0a0136;
        public static int labelText = 0x7f0a013a;
        public static int linearProgressIndicator = 0x7f0a0143;
        public static int loadingDots = 0x7f0a0146;
        public static int login = 0x7f0a0148;
        public static int logoLayout = 0x7f0a0149;
        /**
         * logout here is 0x7f0a014a, while string.logout is 0x7f120087.
         */
        public static int logout = 0x7f0a014a;
        public static int logoutTv = 0x7f0a014b;
        public static int maxET = 0x7f0a0164;
        public static int minET = 0x7f0a016a;
        public static int mobile_browser_login_navigation = 0x7f0a016c;
        public static int mobile_native_login_navigation = 0x7f0a016d;
        public static int moreButton = 0x7f0a0176;
        public static int multiSelectContainer = 0x7f0a018f;
        public static int navHeaderRoot = 0x7f0a0191;
        public static int navHeaderTopGuideline = 0x7f0a0192;
        public static int nav_host_fragment = 0x7f0a0194;
        public static int nav_host_fragment_activity_main = 0x7f0a0195;
        public static int nav_view = 0x7f0a0197;
        public static int nestedScrollView = 0x7f0a019d;
        public static int neutralText = 0x7f0a019e;
        public static int notify = 0x7f0a01aa;
        public static int otpFragment = 0x7f0a01ae;
        public static int otpView = 0x7f0a01af;
        public static int pageIndicator = 0x7f0a01b4;
        public static int parentLayout = 0x7f0a01b7;
        public static int passwordET = 0x7f0a01bb;
        public static int passwordInputLayout = 0x7f0a01bc;
        /**
         * pgBar at 0x7f0a01c2 and pgbar at 0x7f0a01c5 differ only in the case of one letter and
         * are two separate entries; the listing follows character codes, which is why pgbar with
         * lowercase b comes after pgTextView.
         */
        public static int pgBar = 0x7f0a01c2;
        public static int pgIndicator = 0x7f0a01c3;
        public static int pgTextView = 0x7f0a01c4;
        public static int pgbar = 0x7f0a01c5;
        public static int privacyPolicy = 0x7f0a01cb;
        public static int profileName = 0x7f0a01cc;
        public static int profileTextView = 0x7f0a01cd;
        public static int pushNotificationFragment = 0x7f0a01d0;
        public static int radioGroup = 0x7f0a01d2;
        public static int rangeSlider = 0x7f0a01d3;
        public static int refreshBtn = 0x7f0a01d6;
        public static int resendCode = 0x7f0a01d8;
        public static int resendLayout = 0x7f0a01d9;
        public static int resetClickView = 0x7f0a01da;
        public static int resetIcon = 0x7f0a01db;
        public static int resetPassLayout = 0x7f0a01dc;
        public static int resetPassword = 0x7f0a01dd;
        public static int resetText = 0x7f0a01de;
        public static int rightArrow = 0x7f0a01e3;
        public static int rootLayout = 0x7f0a01e7;
        public static int rootView = 0x7f0a01e8;
        public static int searchField = 0x7f0a01f6;
        public static int settingsFragmentContainer = 0x7f0a0205;
        public static int signInBtn = 0x7f0a020c;
        public static int skip_textview = 0x7f0a020f;
        public static int sliderRoot = 0x7f0a0212;
        public static int sortContainer = 0x7f0a021a;
        public static int sortIcon = 0x7f0a021b;
        public static int sortText = 0x7f0a021c;
        public static int splashAnimationView = 0x7f0a0220;
        public static int ssoBtn = 0x7f0a022b;
        public static int standard_bottom_sheet = 0x7f0a022d;
        public static int startDateLayout = 0x7f0a022f;
        public static int startDateTitle = 0x7f0a0230;
        public static int startDay = 0x7f0a0231;
        public static int startMonth = 0x7f0a0233;
        public static int startMonthDivider = 0x7f0a0234;
        public static int startYear = 0x7f0a0237;
        public static int startYearDivider = 0x7f0a0238;
        /**
         * subItem at 0x7f0a023e and sub_item at 0x7f0a0240 are likewise distinct entries, so a
         * reference must match the exact spelling.
         */
        public static int subItem = 0x7f0a023e;
        public static int subTitle = 0x7f0a023f;
        public static int sub_item = 0x7f0a0240;
        public static int submitFeedback = 0x7f0a0242;
        public static int successLayout = 0x7f0a0244;
        public static int swipeRefreshLayout = 0x7f0a0246;
        public static int switchViewContainerLayout = 0x7f0a0247;
        public static int tabLayout = 0x7f0a0248;
        public static int termsOfUse = 0x7f0a0257;
        public static int textET = 0x7f0a025e;
        public static int textInputET = 0x7f0a0260;
        public static int textInputLayout = 0x7f0a0261;
        public static int textView = 0x7f0a0266;
        public static int title = 0x7f0a0271;
        public static int titleLayout = 0x7f0a0273;
        public static int titleText = 0x7f0a0274;
        public static int titleTv = 0x7f0a0275;
        public static int toolbar = 0x7f0a0278;
        public static int topGuideline = 0x7f0a027a;
        public static int touchIdSwitch = 0x7f0a027c;
        public static int userEmailTV = 0x7f0a028b;
        public static int userNameTV = 0x7f0a028c;
        public static int username_password = 0x7f0a028d;
        public static int verifiedGroup = 0x7f0a028e;
        public static int verifiedText = 0x7f0a028f;
        public static int verifyBtn = 0x7f0a0290;
        public static int verifyFactorList = 0x7f0a0291;
        public static int verifyFactorListFragment = 0x7f0a0292;
        public static int verifyIcon = 0x7f0a0293;
        public static int verifySubTitle = 0x7f0a0294;
        public static int verifyTick = 0x7f0a0295;
        public static int verifyTitle = 0x7f0a0296;
        public static int verifyingText = 0x7f0a0297;
        public static int versionTextView = 0x7f0a0298;
        public static int viewpager = 0x7f0a02a0;
        public static int waiting = 0x7f0a02a3;
        public static int waitingLayout = 0x7f0a02a4;
        public static int webView = 0x7f0a02a5;
        public static int webViewLayout = 0x7f0a02a6;
    }

    /**
     * Holds one value, slide_animation_duration at 0x7f0b001e, the only member of the 0x7f0b
     * range.
     */
    public static final class integer {
        private integer() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int slide_animation_duration = 0x7f0b001e;
    }

    /**
     * Holds the layout-named values in the 0x7f0d range; prefixes such as activity_, fragment_,
     * layout_ and item_ are just part of each name, and nothing in this code groups the entries
     * further.
     */
    public static final class layout {
        private layout() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int activity_first_time_experience = 0x7f0d001c;
        public static int activity_login = 0x7f0d001d;
        public static int activity_native_login = 0x7f0d001e;
        public static int activity_nav_drawer = 0x7f0d001f;
        public static int activity_push = 0x7f0d0020;
        public static int activity_settings = 0x7f0d0021;
        public static int activity_splash = 0x7f0d0022;
        public static int activity_unauthorized = 0x7f0d0023;
        /**
         * Counterpart of id.app_bar_main under the same name but with its own number, 0x7f0d0024.
         */
        public static int app_bar_main = 0x7f0d0024;
        public static int bottom_sheet_item = 0x7f0d0026;
        public static int bottom_sheet_modal_lp = 0x7f0d0027;
        public static int card_verify_factor = 0x7f0d002d;
        public static int content_main = 0x7f0d002e;
        public static int dialog_edittext = 0x7f0d003f;
        public static int fragment_browser_signin = 0x7f0d0041;
        public static int fragment_enable_disable_biometric = 0x7f0d0042;
        public static int fragment_ftue = 0x7f0d0043;
        public static int fragment_native_login = 0x7f0d0044;
        public static int fragment_otp = 0x7f0d0045;
        public static int fragment_settings = 0x7f0d0046;
        public static int fragment_verify_factors = 0x7f0d0047;
        public static int fragment_waiting_okta_push = 0x7f0d0048;
        public static int fragment_webview = 0x7f0d0049;
        public static int fragment_webview_pull_to_refresh = 0x7f0d004a;
        public static int item_client_filter = 0x7f0d004e;
        public static int layout_amount_filter = 0x7f0d004f;
        public static int layout_checkbox_list = 0x7f0d0050;
        public static int layout_client_filter = 0x7f0d0051;
        public static int layout_date_filter = 0x7f0d0052;
        public static int layout_error_screen = 0x7f0d0053;
        public static int layout_filter_option = 0x7f0d0054;
        public static int layout_loading_indicator = 0x7f0d0055;
        public static int layout_multi_selection = 0x7f0d0056;
        public static int layout_native_popup = 0x7f0d0057;
        public static int layout_otp = 0x7f0d0058;
        public static int layout_provider_filter = 0x7f0d0059;
        public static int layout_single_selection = 0x7f0d005a;
        public static int layout_sort_item = 0x7f0d005b;
        public static int layout_sort_option = 0x7f0d005c;
        public static int layout_tab_view = 0x7f0d005d;
        public static int layout_textfield_with_error_mgs = 0x7f0d005e;
        public static int layout_title = 0x7f0d005f;
        public static int modal_dialog_webview = 0x7f0d006f;
        public static int nav_header_main = 0x7f0d008e;
    }

    /**
     * Holds three values, ic_launcher, ic_launcher_foreground and ic_launcher_round, numbered
     * 0x7f0e0000 to 0x7f0e0002 in that order.
     */
    public static final class mipmap {
        private mipmap() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;
    }

    /**
     * Holds two values, nav_browser_login at 0x7f0f0000 and nav_login at 0x7f0f0001.
     */
    public static final class navigation {
        private navigation() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int nav_browser_login = 0x7f0f0000;
        public static int nav_login = 0x7f0f0001;
    }

    /**
     * Holds seven values in the 0x7f11 range, starting at 0x7f110001; ftue_anim1 to ftue_anim4
     * carry the consecutive numbers 0x7f110001 to 0x7f110004, though nothing in this code requires
     * them to stay consecutive.
     */
    public static final class raw {
        private raw() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int ftue_anim1 = 0x7f110001;
        public static int ftue_anim2 = 0x7f110002;
        public static int ftue_anim3 = 0x7f110003;
        public static int ftue_anim4 = 0x7f110004;
        public static int keep = 0x7f110005;
        public static int splash = 0x7f110006;
        public static int three_dots_anim = 0x7f110007;
    }

    /**
     * Holds the text-named values in the 0x7f12 range, 121 entries. Names are mostly lowercase
     * with underscores, but some carry capitals, such as gcm_defaultSenderId, and a reference must
     * match each exactly.
     */
    public static final class string {
        private string() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        /**
         * Email at 0x7f120000 and Password at 0x7f120001 open the range and are the only two names
         * in this group that start with a capital letter.
         */
        public static int Email = 0x7f120000;
        public static int Password = 0x7f120001;
        public static int acc_settings = 0x7f12001d;
        public static int action_settings = 0x7f12001e;
        public static int all = 0x7f12001f;
        public static int already_have_account = 0x7f120020;
        public static int amount_filter_error_msg = 0x7f120021;
        public static int app_name = 0x7f120023;
        /**
         * string.apply is 0x7f120025, distinct from id.apply at 0x7f0a005d.
         */
        public static int apply = 0x7f120025;
        public static int authenticator_call = 0x7f120026;
        public static int authenticator_mail = 0x7f120027;
        public static int authenticator_text = 0x7f120028;
        public static int be_the_first_text = 0x7f120029;
        public static int biometric_auth_settings = 0x7f12002a;
        public static int call_text = 0x7f120034;
        public static int call_verify = 0x7f120035;
        public static int cancel = 0x7f120036;
        public static int click_here = 0x7f12003d;
        public static int close = 0x7f12003e;
        public static int code_no_match = 0x7f120041;
        public static int code_resend = 0x7f120042;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120043;
        public static int coming_soon = 0x7f120044;
        public static int content_desc_logo = 0x7f120047;
        public static int content_description_external_link = 0x7f120048;
        public static int continue_to_account = 0x7f120049;
        public static int custom_url = 0x7f12004b;
        public static int day = 0x7f12004c;
        public static int default_web_client_id = 0x7f120050;
        public static int didnt_get_notification = 0x7f120051;
        public static int disabled = 0x7f120052;
        public static int download_fail_msg = 0x7f120053;
        public static int downloading_file = 0x7f120054;
        public static int drag_or_type_to_filter_amount_by_range = 0x7f120055;
        public static int drawer_close = 0x7f120056;
        public static int drawer_open = 0x7f120057;
        public static int email_pass_error_msg = 0x7f120059;
        public static int enable_touch_face_id = 0x7f12005a;
        public static int enable_touch_face_subtext = 0x7f12005b;
        public static int enabled = 0x7f12005c;
        public static int end_impersonate_msg = 0x7f12005d;
        public static int end_session = 0x7f12005e;
        public static int face_touch_id_label = 0x7f120063;
        public static int failure_network_connection = 0x7f120064;
        public static int failure_server_error = 0x7f120065;
        public static int force_update_msg = 0x7f120070;
        public static int gcm_defaultSenderId = 0x7f120071;
        public static int get_pass_help = 0x7f120075;
        public static int get_started = 0x7f120076;
        public static int google_api_key = 0x7f120077;
        public static int google_app_id = 0x7f120078;
        public static int google_crash_reporting_api_key = 0x7f120079;
        public static int google_storage_bucket = 0x7f12007a;
        public static int have_account = 0x7f12007b;
        public static int help_center = 0x7f12007c;
        public static int issues_with_code = 0x7f120081;
        public static int landing_page_title = 0x7f120083;
        public static int log_in = 0x7f120084;
        public static int logging_out = 0x7f120085;
        public static int login_button = 0x7f120086;
        /**
         * string.logout is 0x7f120087, distinct from id.logout at 0x7f0a014a.
         */
        public static int logout = 0x7f120087;
        public static int logout_of_browser_button = 0x7f120088;
        public static int max = 0x7f1200d5;
        public static int mbo_on_the_go = 0x7f1200d6;
        public static int min = 0x7f1200d7;
        public static int month = 0x7f1200da;
        public static int multiple_selection = 0x7f1200fe;
        public static int nav_header_desc = 0x7f120101;
        public static int nav_header_subtitle = 0x7f120102;
        public static int nav_header_title = 0x7f120103;
        public static int navigation_drawer_close = 0x7f120104;
        public static int navigation_drawer_open = 0x7f120105;
        public static int no = 0x7f120107;
        public static int notify_me_email = 0x7f120109;
        public static int ok = 0x7f12010b;
        public static int okta_push_subtitle = 0x7f12010c;
        public static int open_with = 0x7f12010e;
        public static int privacy_settings = 0x7f120114;
        public static int project_id = 0x7f120115;
        public static int push_verify = 0x7f120116;
        public static int refresh = 0x7f120119;
        public static int resend_code = 0x7f12011a;
        public static int reset = 0x7f12011b;
        /**
         * Shares its name with drawable.right_arrow, but the numbers differ: 0x7f12011c here
         * against 0x7f0800f7 there.
         */
        public static int right_arrow = 0x7f12011c;
        public static int select_end_date = 0x7f12011e;
        public static int select_start_date = 0x7f12011f;
        public static int send_code_to = 0x7f120121;
        public static int settings = 0x7f120122;
        public static int sign_in = 0x7f120123;
        public static int sign_in_help_text = 0x7f120124;
        public static int skip = 0x7f120125;
        public static int something_went_wrong = 0x7f120126;
        public static int submit_feedback = 0x7f120128;
        public static int success = 0x7f120129;
        public static int talent_unauth_msg = 0x7f12012c;
        public static int terms_of_use_settings = 0x7f12012e;
        public static int try_again_check_network = 0x7f120131;
        public static int type_to_filter = 0x7f120132;
        public static int unable_login = 0x7f120133;
        public static int unable_to_connect = 0x7f120134;
        public static int unable_to_send_email = 0x7f120135;
        public static int unlock_account_msg = 0x7f120136;
        public static int valid_password_msg = 0x7f120137;
        public static int valid_username_msg = 0x7f120138;
        public static int verfiy_factor_icon = 0x7f120139;
        public static int verification_rejected = 0x7f12013a;
        public static int verified = 0x7f12013b;
        public static int verify_account = 0x7f12013c;
        public static int verify_factor_label = 0x7f12013d;
        public static int verify_google = 0x7f12013e;
        public static int verify_okta = 0x7f12013f;
        public static int verify_otp = 0x7f120140;
        public static int verify_sms = 0x7f120141;
        public static int verify_your_account = 0x7f120142;
        public static int verifying = 0x7f120143;
        public static int version = 0x7f120144;
        public static int waiting_for_response = 0x7f120145;
        public static int we_will_send_you_email = 0x7f120146;
        public static int welcome_user = 0x7f120147;
        public static int year = 0x7f120148;
        public static int yes = 0x7f120149;
    }

    /**
     * Holds the style-named values in the 0x7f13 range. Names with dots in spirit are written with
     * underscores, as Theme_MBOApp_NoActionBar, and LabelTextStylePurpleBold and NeutralTextStyle
     * appear both here and in dimen with different numbers.
     */
    public static final class style {
        private style() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int ActionTextStyle = 0x7f130000;
        public static int ApplyBtnStyle = 0x7f130009;
        public static int BottomNavigation_ActiveItemTextAppearance = 0x7f1300ed;
        public static int BottomNavigation_TextAppearance = 0x7f1300ee;
        public static int ClickableTextStyle = 0x7f1300f2;
        public static int Cta = 0x7f1300f3;
        public static int CtaBold = 0x7f1300f4;
        public static int CtaPurple = 0x7f1300f5;
        public static int CustomTabTextSelected = 0x7f1300f6;
        public static int CustomTabTextUnselected = 0x7f1300f7;
        public static int DisplayH2TextStyle = 0x7f1300f9;
        public static int DisplayH3TextStyle = 0x7f1300fa;
        public static int ErrorMsg = 0x7f1300fc;
        public static int HeadlineH4 = 0x7f13010e;
        public static int HeadlineH6TextStyle = 0x7f13010f;
        public static int InputFieldStyle = 0x7f130110;
        public static int InterfaceCopyBold = 0x7f130111;
        public static int LPMenuItemStyle = 0x7f130112;
        /**
         * 0x7f130113 here, against 0x7f070000 for dimen.LabelTextStylePurpleBold.
         */
        public static int LabelTextStylePurpleBold = 0x7f130113;
        public static int LargeBody = 0x7f130114;
        public static int LargeBodyWhiteBold = 0x7f130115;
        public static int MobileHeadLinesH3 = 0x7f130120;
        public static int MultiSelectionRadioBtnStyle = 0x7f130121;
        public static int MuseoSlabViewStyle = 0x7f130122;
        public static int NativeCompBottomSheetDialog = 0x7f130123;
        public static int NativeCompBottomSheetDialogWhite = 0x7f130124;
        public static int NativeCompBottomSheetFilterDialog = 0x7f130125;
        public static int NativeCompStyle = 0x7f130126;
        public static int NativeCompTextStyle = 0x7f130127;
        public static int NeutralTextStyle = 0x7f130128;
        public static int NeutralsTextStyleLight = 0x7f130129;
        public static int RobotoTextViewStyle = 0x7f130139;
        public static int SingleSelectionRadioBtnStyle = 0x7f130160;
        public static int SubtitleBold = 0x7f130161;
        public static int SubtitleNormal = 0x7f130162;
        /**
         * Listed order follows the names by character code, not the values: this entry,
         * 0x7f1301de, comes before Theme_App_Starting, 0x7f1301c7, because C sorts before the
         * underscore, yet its value is the larger, so code must not assume values rise down the
         * list.
         */
        public static int Theme_AppCompat_Translucent = 0x7f1301de;
        public static int Theme_App_Starting = 0x7f1301c7;
        public static int Theme_MBOApp = 0x7f1301e5;
        public static int Theme_MBOApp_AppBarOverlay = 0x7f1301e6;
        public static int Theme_MBOApp_NoActionBar = 0x7f1301e7;
        public static int Theme_MBOApp_PopupOverlay = 0x7f1301e8;
        public static int Theme_Transparent = 0x7f13021d;
        public static int TitleTextStyle = 0x7f13024f;
        public static int Widget_AppTheme_MaterialCalendar_HeaderToggleButton = 0x7f130299;
        public static int Widget_AppTheme_MaterialDatePicker = 0x7f13029a;
        public static int Widget_Custom_BottomNavigationView = 0x7f13029d;
        public static int Widget_Custom_NavigationView = 0x7f13029e;
        public static int Widget_Custom_NavigationView_TextAppearance = 0x7f13029f;
        /**
         * noAnimTheme is the one style name that starts with a lowercase letter, which is why it
         * sorts after all the capitalised names at the end.
         */
        public static int noAnimTheme = 0x7f130323;
    }

    /**
     * Holds three values in the 0x7f15 range, the highest range in the class.
     */
    public static final class xml {
        private xml() {
            /* constructor made private to prevent unnecessary instantiation */
        }

        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        /**
         * At 0x7f150004, or 2132082692 in decimal, this is the largest value in the class; it is
         * still below 0x80000000, so it and every other value here is a positive int and none is
         * zero, which keeps a test such as value > 0 true for all of them.
         */
        public static int provider_paths = 0x7f150004;
    }

}
