package com.vellevia.mboapp.ui.view.nativecomponents

import com.google.android.material.slider.RangeSlider
import kotlin.jvm.internal.Ref

/**
 * Holds the slider view with the min and max values its listener shares, and passes slider
 * changes on to that listener.
 */
class SliderBinding (
    val sliderView: SliderView,
    val min: Ref.ObjectRef<Float?>,
    val max: Ref.ObjectRef<Float?>,
) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) =
        sliderView.rangeSliderListener.onValueChange(slider, value, fromUser)
}
