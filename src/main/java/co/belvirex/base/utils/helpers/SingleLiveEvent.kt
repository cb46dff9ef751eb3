/*
 * LiveData whose call() notifies observers with a null value, signalling an event without data.
 */
package co.belvirex.base.utils.helpers

import android.arch.lifecycle.MutableLiveData

class SingleLiveEvent<T> : MutableLiveData<T>() {
    fun call() = setValue(null)
}
