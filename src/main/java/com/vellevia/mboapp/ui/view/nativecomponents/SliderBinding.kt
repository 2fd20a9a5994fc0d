package com.vellevia.mboapp.ui.view.nativecomponents

import kotlin.jvm.internal.s_2
import m4.e_2

/**
 * Holds the slider view with the two handlers given at construction.
 */
class SliderBinding (
    val sliderView: SliderView,
    val onValueChanged: s_2,
    val onValueCommitted: s_2,
) : e_2
