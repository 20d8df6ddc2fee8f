/*
 * Holds the login result as LiveData. loginSuccess exposes the same object read-only for
 * observers.
 */
package cn.dravato.photorecover.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped: carries the login result from LoginFragment to MineFragment.
 */
class MainViewModel : ViewModel() {

    val loginStatusLiveData = MutableLiveData<Boolean>()

    val loginSuccess: LiveData<Boolean> get() = loginStatusLiveData
}
