/*
 * Implements PageRegistryApi by forwarding both calls to a Retrofit proxy that is created lazily
 * on first use.
 */
package com.vellevia.mboapp.datalayer.pageregistry

import retrofit2.Call
import retrofit2.Retrofit

class PageRegistryService constructor(retrofit: Retrofit) : PageRegistryApi {
    private val api by lazy { retrofit.create(PageRegistryApi::class.java) }

    override fun pageRegistry(): Call<PageRegistryData> = api.pageRegistry()

    override fun pageRegistryQA(): Call<PageRegistryData>  = api.pageRegistryQA()
}
