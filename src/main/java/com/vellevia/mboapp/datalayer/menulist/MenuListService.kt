/*
 * Implements MenuListApi by forwarding both calls to a Retrofit proxy that is created lazily on
 * first use.
 */
package com.vellevia.mboapp.datalayer.menulist

import retrofit2.Call
import retrofit2.Retrofit

class MenuListService constructor(retrofit: Retrofit) : MenuListApi {
    private val api by lazy { retrofit.create(MenuListApi::class.java) }

    override fun menuList(): Call<MenuListData> = api.menuList()

    override fun menuListQA(): Call<MenuListData> = api.menuListQA()
}
