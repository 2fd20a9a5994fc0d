/*
 * Builds a row of single-digit numeric fields inside an inflated container. Each field is a
 * vertical layout holding an EditText above a thin line view, and weighted spacers sit between
 * fields. Nothing appears until addView creates the fields; it attaches one shared key listener
 * and one shared text watcher to every EditText. Typing a digit moves focus two children ahead,
 * and delete in an empty field clears and focuses the previous one. Every text change rebuilds the
 * code and reports it once it has numberOfFields characters; other methods recolor the lines or
 * cycle the field backgrounds until stopAnimation clears the flag.
 */
package com.vellevia.mboapp.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import com.vellevia.mboapp.AppResources
import com.vellevia.mboapp.core.extension.focusAndShowKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtpView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyle, defStyleRes) {
    /**
     * With attachToRoot true, inflate returns the parent, so view is this OtpView itself, and the
     * container is looked up inside it.
     */
    var view: View
    private var linearLayout: LinearLayout
    private var onOtpComplete: OnOtpComplete? = null
    /**
     * Set by addView and compared against the combined code length to decide completion.
     */
    private var numberOfFields: Int = 0
    /**
     * Loop flag for animateLoading, read only at the start of each colour cycle.
     */
    private var doAnim: Boolean = true

    init {
        view = LayoutInflater.from(context).inflate(AppResources.layout.layout_otp, this, true)
        linearLayout = view.findViewById(AppResources.id.container)
    }

    /**
     * Walks every container child, skipping spacers, and appends each field's text. Because each
     * field holds at most one character, the length reaches numberOfFields only once every field
     * is filled. Example with 4 fields "1","2","3","4": the length hits 4 at the last field, so
     * onComplete("1234") fires; with one empty field it stays at 3 and nothing fires.
     */
    private fun notifyIfOtpComplete() {
        val code = StringBuilder()

        if (linearLayout.childCount > 0) {
            for (i in 0..linearLayout.childCount) {
                if (linearLayout.getChildAt(i) is LinearLayout) {
                    val editText =
                        (linearLayout.getChildAt(i) as LinearLayout).getChildAt(0) as EditText
                    code.append(editText.text)
                    if (code.length == numberOfFields) {
                        onOtpComplete?.onComplete(code.toString())
                    }
                }
            }
        }
    }

    /**
     * Assumes child 0 is a field layout, so it only works after fields have been added.
     */
    private fun requestFocusOnFirstField() {
        val editText =
            (linearLayout.getChildAt(0) as LinearLayout).getChildAt(0) as EditText
        editText.focusAndShowKeyboard()
    }

    /**
     * On ACTION_DOWN of DEL in an empty field other than the first, clears the field two children
     * back (past the spacer) and focuses it. Example: the empty third field at index 4 clears and
     * focuses index 2. Returning false lets the EditText still handle the key normally.
     */
    private val keyListener = OnKeyListener { _, keyCode, event ->
        val index = currentFocusChildIndex


        // When no field has focus the index is -2; getChildAt returns null for it, so this check
        // fails and the key is ignored.
        if (linearLayout.getChildAt(index) is LinearLayout) {
            val focusedEditText =
                (linearLayout.getChildAt(index) as LinearLayout).getChildAt(0) as EditText
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (index != 0 && focusedEditText.text.isEmpty()) {
                        val previousEditText =
                            (linearLayout.getChildAt(index - defaultViewCount) as LinearLayout).getChildAt(
                                0
                            ) as EditText
                        previousEditText.text.clear()
                        setFocusNext(index - defaultViewCount)
                    }
                }
            }
        }

        false
    }

    fun showBlueBottomLine() {
        val childCount = linearLayout.childCount
        for (i in 0 until childCount) {
            if (linearLayout.getChildAt(i) is LinearLayout) {
                (linearLayout.getChildAt(i) as LinearLayout).getChildAt(1)
                    .background =
                    ContextCompat.getDrawable(context, AppResources.drawable.otp_bottom_line)
            }
        }
    }

    fun showErrorLine() {
        val childCount = linearLayout.childCount
        for (i in 0 until childCount) {
            if (linearLayout.getChildAt(i) is LinearLayout) {
                (linearLayout.getChildAt(i) as LinearLayout).getChildAt(1)
                    .background =
                    ContextCompat.getDrawable(context, AppResources.drawable.otp_bottom_line_red)
            }
        }
    }

    /**
     * hasFocus is true for an ancestor of the focused view, so this yields the index of the field
     * layout, not of the EditText. It returns -2 when no child holds focus or the container is
     * empty.
     */
    val currentFocusChildIndex: Int
        get() {
            return if (linearLayout.childCount > 0) {
                for (i in 0 until linearLayout.childCount) {
                    if (linearLayout.getChildAt(i).hasFocus()) {
                        return i
                    }
                }
                -2
            } else {
                -2
            }
        }

    /**
     * The last child is always a field, because addView adds no spacer after the final one.
     */
    fun focusToLastField() {
        ((linearLayout.getChildAt(linearLayout.childCount - 1) as LinearLayout).getChildAt(
            0
        ) as EditText).focusAndShowKeyboard()
    }

    /**
     * Focus is requested on the field layout, which is not made focusable here, so it lands on
     * that layout's EditText.
     */
    private fun setFocusNext(index: Int) {
        if (linearLayout.childCount > 0 && index <= linearLayout.childCount) {
            linearLayout.getChildAt(index).requestFocus()
        }
    }

    fun requestFocusToRootLayout() {
        clearFocus()
    }

    /**
     * Appends fields without removing existing ones; n fields give 2n-1 children, with fields at
     * even indices. Example: 4 fields use indices 0, 2, 4 and 6. It ends by focusing the first
     * field and showing the keyboard.
     */
    fun addView(numberOfFields: Int) {
        this.numberOfFields = numberOfFields

        for (i in 1..numberOfFields) {
            val mainLayout = LinearLayout(context)
            mainLayout.orientation = VERTICAL


            val upperLayoutParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            mainLayout.layoutParams = upperLayoutParams

            val editText = EditText(context)
            editText.inputType = InputType.TYPE_CLASS_NUMBER

            // Appends to the existing filters rather than replacing them, so each field holds one
            // character.
            editText.filters = editText.filters.plus(InputFilter.LengthFilter(1))

            // Makes the field a 50dp square in pixels; at density 2.0 that is 100 by 100.
            val layoutParams = LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    50F,
                    resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    50F,
                    resources.displayMetrics
                ).toInt()
            )
            editText.layoutParams = layoutParams
            editText.gravity = Gravity.CENTER
            editText.isCursorVisible = true
            editText.setSingleLine()
            editText.imeOptions = EditorInfo.IME_ACTION_DONE

            editText.background =
                ContextCompat.getDrawable(context, AppResources.drawable.otp_view_bg_shape_white)

            // Both listeners are shared across all fields. They locate the active field through
            // currentFocusChildIndex, not through the view they are given.
            editText.setOnKeyListener(keyListener)
            editText.addTextChangedListener(textChangeListener)

            // A 50dp by 3dp line below the EditText, kept as child 1 of the field layout, which
            // showBlueBottomLine and showErrorLine recolor.
            val bottomLineView = View(context)
            val lineViewParams = LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    50F,
                    resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    3F,
                    resources.displayMetrics
                ).toInt()
            )
            bottomLineView.layoutParams = lineViewParams
            bottomLineView.background =
                ContextCompat.getDrawable(context, AppResources.drawable.otp_bottom_line)
            mainLayout.addView(editText)
            mainLayout.addView(bottomLineView)
            linearLayout.addView(mainLayout)

            // Skipping the spacer after the last field keeps the fields at even indices and the
            // last child a field.
            if (i != numberOfFields) {
                val space = Space(context)
                val spaceLayoutParams = LayoutParams(0, 1, 1f)
                space.layoutParams = spaceLayoutParams
                linearLayout.addView(space)
            }
        }

        requestFocusOnFirstField()
    }

    /**
     * onTextChanged reports the code first, then advances focus only when characters were
     * inserted. A deletion has count 0, so focus stays put. Example: typing in the field at index
     * 2 moves focus to index 4.
     */
    private val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            notifyIfOtpComplete()

            if (count > 0) {
                val index = currentFocusChildIndex
                setFocusNext(index + defaultViewCount)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Index step between field layouts in the container, since each field is followed by a spacer.
     */
    val defaultViewCount = 2

    /**
     * Launches the loop in the caller's scope and returns without waiting for it. Each cycle runs
     * three passes that set every EditText background to purple, light purple and then white.
     * After stopAnimation, the current cycle still finishes, so the fields end on white.
     */
    suspend fun CoroutineScope.animateLoading() {
        doAnim = true
        launch {
            while (doAnim) {
                for (i in 0 until linearLayout.childCount) {
                    if (linearLayout.getChildAt(i) is LinearLayout) {
                        ((linearLayout.getChildAt(i) as LinearLayout).getChildAt(
                            0
                        ) as EditText).background =
                            ContextCompat.getDrawable(
                                context,
                                AppResources.drawable.otp_view_bg_shape_purple
                            )
                    }
                    // The delay runs once per child, spacers included. Four fields give 7
                    // children, so 161 ms per pass and 483 ms per cycle.
                    delay(23)
                }

                for (i in 0 until linearLayout.childCount) {
                    if (linearLayout.getChildAt(i) is LinearLayout) {
                        ((linearLayout.getChildAt(i) as LinearLayout).getChildAt(
                            0
                        ) as EditText).background =
                            ContextCompat.getDrawable(
                                context,
                                AppResources.drawable.otp_view_bg_shape_light_purple
                            )
                    }
                    delay(23)
                }

                for (i in 0 until linearLayout.childCount) {
                    if (linearLayout.getChildAt(i) is LinearLayout) {
                        ((linearLayout.getChildAt(i) as LinearLayout).getChildAt(
                            0
                        ) as EditText).background =
                            ContextCompat.getDrawable(
                                context,
                                AppResources.drawable.otp_view_bg_shape_white
                            )
                    }
                    delay(23)
                }
            }

        }
    }

    fun stopAnimation() {
        doAnim = false
    }

    fun setOtpCompleteListener(listener: OnOtpComplete) {
        this.onOtpComplete = listener
    }

    /**
     * Uses the same last-child lookup as focusToLastField.
     */
    fun getLastEditText(): EditText {
        return (linearLayout.getChildAt(linearLayout.childCount - 1) as LinearLayout).getChildAt(
            0
        ) as EditText
    }

    /**
     * onComplete has an empty default body, so an implementation may leave it out.
     */
    interface OnOtpComplete {
        fun onComplete(otp: String) {

        }
    }
}
