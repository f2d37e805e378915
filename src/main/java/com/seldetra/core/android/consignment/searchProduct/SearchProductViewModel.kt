/*
 * Turns typed search terms into a paged product stream. onSetSearchTerm stores the text for
 * Compose and sends a Search event into a conflated channel. The collector started in init copies
 * non-blank terms into termFlow. Each new termFlow value makes data build a fresh Pager and cancel
 * the previous one. The close-button flag is a separate LiveData that the UI sets directly.
 */
package com.seldetra.core.android.consignment.searchProduct

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.consignment.searchProduct.model.MagentoSearchProductSource
import com.seldetra.core.android.consignment.searchProduct.model.SearchInputEvent
import com.seldetra.core.android.product.repo.ProductRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SearchProductViewModel(
    private val productRepository: ProductRepository
) : CoroutinesViewModel() {

    /**
     * Starts empty, so a Pager is built for "" before the user types anything.
     */
    val termFlow = MutableStateFlow("")

    /**
     * Each page holds 10 items. cachedIn keeps the loaded pages in viewModelScope, so a new
     * collector reuses them instead of reloading.
     */
    val data = termFlow.flatMapLatest { term ->
        Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
            MagentoSearchProductSource(productRepository, term)
        }.flow
    }.cachedIn(viewModelScope)

    private var _closeEnabled = MutableLiveData<Boolean>()
    val closeEnabled: LiveData<Boolean> get() = _closeEnabled

    private var inputState by mutableStateOf("")
    val input: String get() = inputState

    /**
     * CONFLATED keeps only the newest unread event, so fast typing delivers just the latest term.
     */
    private val inputEvents = Channel<SearchInputEvent>(Channel.CONFLATED)

    init {
        observeUserInputEvents()
    }

    fun onSetEnableBtnClose(isEnable: Boolean) {
        _closeEnabled.value = isEnable
    }

    fun onSetSearchTerm(term: String) {
        setInput(term)
        // send is a suspend function, so it runs in viewModelScope. On a conflated channel it does
        // not wait.
        viewModelScope.launch { inputEvents.send(SearchInputEvent.Search(term)) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeUserInputEvents() {
        viewModelScope.launch {
            inputEvents.receiveAsFlow()
                .onEach {
                    when (it) {
                        is SearchInputEvent.Search -> Unit
                    }
                }
                .distinctUntilChanged()
                .collect {
                    when(it) {
                        is SearchInputEvent.Search -> {
                            // A blank term keeps the previous results. MutableStateFlow ignores a
                            // value equal to the current one, so an unchanged term does not
                            // restart paging.
                            if (it.input.isNotBlank()) termFlow.value = it.input
                        }
                    }
                }
        }
    }

    private fun setInput(input: String) {
        inputState = input
    }
}
