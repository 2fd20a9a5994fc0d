package app.view

import android.view.ViewParent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

object ViewParentGetParent : FunctionReferenceImpl(1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0), Function1<Any?, Any?> {

    override fun invoke(viewParent: Any?): Any? {
        // Casting throws when viewParent is null or not a ViewParent.
        return (viewParent as ViewParent).parent
    }
}
