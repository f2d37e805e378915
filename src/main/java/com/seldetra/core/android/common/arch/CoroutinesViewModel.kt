/*
 * Base ViewModel that runs requests in its own main-thread coroutine scope and reports their
 * outcome through LiveData. process clears the last error, marks its key as loading, runs the
 * request, passes the result to success, stores any caught exception in error, and finally marks
 * the key as not loading. Keys map to flags in one shared map, so several requests can be tracked
 * at once; onCleared cancels the scope's job.
 */
package com.seldetra.core.android.common.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

abstract class CoroutinesViewModel : ViewModel() {
    /**
     * SupervisorJob keeps one failed child from cancelling the other launched requests.
     */
    private val job = SupervisorJob()
    val viewModelScope = CoroutineScope(Dispatchers.Main + job)
    var _error = MutableLiveData<Throwable?>()
    var _loadings = MutableLiveData<MutableMap<String, Boolean>>()
    @Deprecated("Deprecated")
    var _captchaResolved = MutableLiveData<Unit>()
    var _requireAppUpdate = MutableLiveData<String>()
    var _isLoading = MutableLiveData<Boolean?>()
    var _errorMessage = MutableLiveData<String>()
    var _unauthorized = MutableLiveData<String>()

    @Deprecated("Deprecated")
    val captchaResolved: LiveData<Unit> get() = _captchaResolved
    val error: LiveData<Throwable?> get() = _error
    val errorHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, throwable -> _error.value = throwable }
    val errorMessage: LiveData<String> get() = _errorMessage
    val loadings: LiveData<MutableMap<String, Boolean>> get() = _loadings
    val requireAppUpdate: LiveData<String> get() = _requireAppUpdate
    val unauthorized: LiveData<String> get() = _unauthorized
    val isLoading: LiveData<Boolean?> get() = _isLoading

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    fun <T: Any?> process(key: String, request: suspend () -> T, success: (T) -> Unit = {}) {
        _error.value = null
        startLoading(key = key)
        viewModelScope.launch(errorHandler) {
            try {
                success.invoke(request())
            } catch (e: Exception) {
                _error.value = e
            } finally {
                stopLoading(key = key)
            }
        }
    }

    fun startLoading(key: String) {
        // The same map instance is mutated and set again, and entries are never removed; e.g.
        // start "a", start "b", then stop "a" leaves a=false, b=true.
        val currentLoadingMap = loadings.value ?: LinkedHashMap()
        currentLoadingMap[key] = true
        this._loadings.value = currentLoadingMap
    }

    fun stopLoading(key: String) {
        val currentLoadingMap = loadings.value ?: LinkedHashMap()
        currentLoadingMap[key] = false
        this._loadings.value = currentLoadingMap
    }
}
