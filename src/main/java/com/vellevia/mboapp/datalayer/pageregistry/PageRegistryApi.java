/*
 * Retrofit endpoints that fetch the page registry filtered to the Android platform, from two
 * different path prefixes that share one Accept header.
 */
package com.vellevia.mboapp.datalayer.pageregistry;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface PageRegistryApi {

    @Headers("Accept: application/vnd.api-mobile.v2+json")
    @GET("/portal-mobile-qa/pageregistry?filter=platform in (android)")
    Call<PageRegistryData> pageRegistryQA();


    @Headers("Accept: application/vnd.api-mobile.v2+json")
    @GET("/mobile/pageregistry?filter=platform in (android)")
    Call<PageRegistryData> pageRegistry();

}
