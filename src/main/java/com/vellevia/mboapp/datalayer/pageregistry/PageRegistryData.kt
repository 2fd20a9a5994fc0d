/*
 * Models the page registry reply: a correlation id, an error list and a list of PageRegistry
 * entries. Each entry holds a page's URLs, title and transition type, plus refresh and
 * parameter-handling flags.
 */
package com.vellevia.mboapp.datalayer.pageregistry

import com.vellevia.mboapp.datalayer.ApiResponseData

class PageRegistryData(
    override val correlationId: String, override val errors: List<Any>,
    override val data: List<PageRegistry>
) : ApiResponseData<List<PageRegistryData.PageRegistry>>() {
    companion object {
        /**
         * The repository uses this as the fallback when a successful reply has no body.
         */
        fun toEmpty(): PageRegistryData {
            return PageRegistryData("", listOf(), listOf())
        }
    }

    data class PageRegistry(
        val baseUrl: String,
        val refresh: Boolean,
        val title: String,
        val transition_type: String,
        val url: String,
        val handle_params_in_mobile: Boolean
    ) {
        companion object {
            fun toEmpty(): PageRegistry {
                return PageRegistry(
                    "",
                    false,
                    "",
                    "",
                    "",
                    false
                )
            }
        }
    }
}
