package com.vellevia.mboapp.ui.view

import android.os.Bundle

/**
 * A screen that slides in over the one that opened it and slides back out when it finishes.
 */
open class PushAnimBaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushAnimation()
    }

    override fun finish() {
        super.finish()
        popAnimation()
    }
}
