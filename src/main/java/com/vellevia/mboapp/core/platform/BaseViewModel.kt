package com.vellevia.mboapp.core.platform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vellevia.mboapp.core.exception.Failure

/**
 * Base ViewModel: holds the last failure for the view to observe.
 */
abstract class BaseViewModel : ViewModel() {

    private val _failure: MutableLiveData<Failure> = MutableLiveData()
    val failure: LiveData<Failure> = _failure

    protected fun handleFailure(failure: Failure) {
        _failure.postValue(failure)
    }
}
