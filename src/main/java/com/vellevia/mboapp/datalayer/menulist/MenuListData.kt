/*
 * Models one menu API response. MenuListData carries a correlation id and an error list, and wraps
 * a MenuList. The MenuList holds the ranked dynamic menu entries, a static menu of profile,
 * settings and admin entries, the user's authorization, and a landing page with its own menu
 * entries. Every nested type has a companion toEmpty() that builds a placeholder with blank
 * strings, empty lists and default numbers, and the outer toEmpty() chains these so a complete
 * empty response is built without nulls.
 */
package com.vellevia.mboapp.datalayer.menulist

import com.vellevia.mboapp.datalayer.ApiResponseData

class MenuListData(
    override val correlationId: String,
    override val errors: List<Any>,
    override val data: MenuList
) : ApiResponseData<MenuListData.MenuList>() {

    /**
     * Its toEmpty() fills every section with its own placeholder, so callers can read nested
     * fields without null checks.
     */
    data class MenuList(
        val dynamic_menu: List<DynamicMenu>,
        val static_menu: StaticMenu,
        val authorization: Authorization,
        val landing_page: LandingPage
    ) {
        companion object {
            fun toEmpty(): MenuList {
                return MenuList(
                    emptyList(),
                    StaticMenu.toEmpty(),
                    Authorization.toEmpty(),
                    LandingPage.toEmpty()
                )
            }
        }
    }

    data class DynamicMenu(
        val nav_bottom_bar_icon_name: String,
        val nav_display_title: String,
        val nav_id: Int,
        val nav_rank: Int,
        val nav_url: String,
        val promotable_to_bottom_bar: Boolean
    ) {
        companion object {
            /**
             * The empty entry uses 0 for both id and rank, while LpDynamicMenu.toEmpty() uses -1,
             * so placeholders of the two types carry different id values.
             */
            fun toEmpty(): DynamicMenu {
                return DynamicMenu(
                    "", "", 0, 0, "", false
                )
            }
        }
    }

    data class StaticMenu(
        val account_profile: AccountProfile,
        val account_settings: AccountSettings,
        val admin: Admin
    ) {
        companion object {
            fun toEmpty(): StaticMenu {
                return StaticMenu(
                    AccountProfile.toEmpty(),
                    AccountSettings.toEmpty(),
                    Admin.toEmpty()
                )
            }
        }
    }

    data class AccountProfile(
        val name: String
    ) {
        companion object {
            fun toEmpty(): AccountProfile {
                return AccountProfile("")
            }
        }
    }

    data class AccountSettings(
        val url: String
    ) {
        companion object {
            fun toEmpty(): AccountSettings {
                return AccountSettings("")
            }
        }
    }

    data class Admin(
        val url: String
    ) {
        companion object {
            fun toEmpty(): Admin {
                return Admin("")
            }
        }
    }

    data class Authorization(
        val authorized: Boolean,
        val message: String,
        val role: List<String>,
        val user_type: String?
    ) {
        companion object {
            fun toEmpty(): Authorization {
                // user_type is nullable, yet the placeholder sets it to an empty string and sets
                // authorized to false with no roles.
                return Authorization(false, "", emptyList(), "")
            }
        }
    }

    data class LandingPage(
        val lp_dynamic_menu: List<LpDynamicMenu>,
        val url: String
    ) {
        companion object {
            fun toEmpty(): LandingPage {
                return LandingPage(
                    emptyList(),
                    ""
                )
            }
        }
    }

    data class LpDynamicMenu(
        val nav_bottom_bar_icon_name: String,
        val nav_display_title: String,
        val nav_id: Int,
        val nav_rank: Int,
        val nav_url: String
    ) {
        companion object {
            fun toEmpty(): LpDynamicMenu {
                return LpDynamicMenu("", "", -1, -1, "")
            }
        }
    }

    companion object {
        fun toEmpty(): MenuListData {
            // Gives an empty correlation id, no errors and a fully empty MenuList.
            return MenuListData("", emptyList(), MenuList.toEmpty())
        }
    }
}
