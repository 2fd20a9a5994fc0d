/*
 * Fades a view in or out, setting its visibility before a fade-in or after a fade-out.
 */
package com.vellevia.mboapp.extensions

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * Animates change of visibility, do note that changing the visibility only works if
 * your view's alpha isn't set to 0
 */
fun View.changeVisibilityWithAnimation(visibility: Int, duration: Long = 300) {
    val fadeIn = visibility == View.VISIBLE
    // Any target other than VISIBLE, such as GONE or INVISIBLE, fades alpha from 1 to 0.
    val alphaAnimation = AlphaAnimation(if (fadeIn) 0f else 1f, if (fadeIn) 1f else 0f).apply {
        this.duration = duration
        // Keeps the final alpha after the animation ends, so a faded-out view stays transparent.
        fillAfter = true
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                if (!fadeIn)
                    // Hiding waits until the fade completes, so the fade-out stays visible.
                    this@changeVisibilityWithAnimation.visibility = visibility
            }

            override fun onAnimationStart(animation: Animation) {
                if (fadeIn)
                    this@changeVisibilityWithAnimation.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
                //Do nothing
            }
        })
    }

    startAnimation(alphaAnimation)
}
