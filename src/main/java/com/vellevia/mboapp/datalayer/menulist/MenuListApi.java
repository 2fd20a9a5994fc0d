/*
 * Retrofit endpoints that fetch the menu list filtered to the Android platform, from two different
 * path prefixes that send the same Accept header.
 */
package com.vellevia.mboapp.datalayer.menulist;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface MenuListApi {

    @Headers("Accept: application/vnd.api-mobile.v2+json")
    @GET("/portal-mobile-qa/menu?filter=platform in (android)")
    Call<MenuListData> menuListQA();


    @Headers("Accept: application/vnd.api-mobile.v2+json")
    @GET("/mobile/menu?filter=platform in (android)")
    Call<MenuListData> menuList();

}
