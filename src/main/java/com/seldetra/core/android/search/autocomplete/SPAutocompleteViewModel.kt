/*
 * Backs a search screen with observable state: the typed term, search history, trending queries,
 * spelling alternatives, a suggested query, product previews, a no-result flag, CMS blocks and an
 * overlay flag. Each load method launches a coroutine in viewModelScope that collects a repository
 * flow of BaseResult. Each writes from the Success payload into a private MutableLiveData exposed
 * read-only, while the other results either clear the _isLoading flag inherited from
 * CoroutinesViewModel or are ignored. Typed text enters through onSetSearchTerm, passes through a
 * conflated channel and reaches termFlow. Alternatives and products are fetched by separate calls,
 * and the suggestion and autocomplete loaders keep their Job so a newer term cancels the older
 * request.
 */
package com.seldetra.core.android.search.autocomplete

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.consignment.searchProduct.model.SearchInputEvent
import com.seldetra.core.android.networks.searchspring.SPAlternative
import com.seldetra.core.android.networks.searchspring.SPQuery
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.networks.searchspring.SPSuggested
import com.seldetra.core.android.product.repo.CategoryRepository
import com.seldetra.core.android.search.model.SearchHistory
import com.seldetra.core.android.search.repo.SearchSpringRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SPAutocompleteViewModel(
    private val spRepository: SearchSpringRepository,
    private val categoryRepository: CategoryRepository
) : CoroutinesViewModel() {


    /**
     * Compose state holding the raw text. Only onSetSearchTerm writes it, and it changes at once,
     * before the same term reaches termFlow through the channel.
     */
    var input by mutableStateOf("")
        private set

    private var _termFlow = MutableLiveData<String>()
    val termFlow: LiveData<String>
        get() = _termFlow

    private var _searchHistory = MutableLiveData<List<SearchHistory>>()
    val searchHistory: LiveData<List<SearchHistory>>
        get() = _searchHistory

    private var _trendingQuery = MutableLiveData<List<SPQuery>>()
    val trendingQuery: LiveData<List<SPQuery>>
        get() = _trendingQuery

    /**
     * Starts false and is written only by saveSearchTerm and removeSearchTerm, from their Success
     * results.
     */
    private var _historyUpdated = MutableLiveData<Boolean>(false)
    val historyUpdated: LiveData<Boolean>
        get() = _historyUpdated

    /**
     * CONFLATED keeps only the newest unreceived event, so send never suspends. When terms arrive
     * faster than the collector runs, the intermediate terms are dropped and only the latest
     * reaches termFlow.
     */
    private val inputEvents = Channel<SearchInputEvent>(Channel.CONFLATED)

    private var _suggestion = MutableLiveData<List<SPAlternative>?>()
    val suggestion: LiveData<List<SPAlternative>?>
        get() = _suggestion

    private var _suggestionQuery = MutableLiveData<SPSuggested?>()
    val suggestionQuery: LiveData<SPSuggested?>
        get() = _suggestionQuery

    private var _autocompleteProduct = MutableLiveData<List<SPResult>?>()
    val autocompleteProducts: LiveData<List<SPResult>?>
        get() = _autocompleteProduct

    /**
     * Set true only by loadSuggestion when a search returns no alternatives; onSetSearchTerm
     * resets it to false for each new term.
     */
    private var _noResultFound = MutableLiveData<Boolean>(false)
    val noResultFound: LiveData<Boolean>
        get() = _noResultFound


    private var _topBlockListItem = MutableLiveData<List<CMSBlockListItem>>()
    val topBlockListItem: LiveData<List<CMSBlockListItem>>
        get() = _topBlockListItem


    private var _isOverlay = MutableLiveData<Boolean>()
    val isOverlay: LiveData<Boolean>
        get() = _isOverlay

    init {

        // Starts the single collector of inputEvents for the life of viewModelScope. Without it,
        // terms sent by onSetSearchTerm would stay in the channel and termFlow would never update.
        observeUserInputEvents()

    }


    private fun observeUserInputEvents() {
        viewModelScope.launch {

            inputEvents
                .receiveAsFlow()
                .onEach {
                    when (it) {
                        is SearchInputEvent.Search -> {}
                    }
                }
                .distinctUntilChanged()
                .collect {
                    when (it) {
                        is SearchInputEvent.Search -> {

                            _termFlow.value = it.input

                        }
                    }
                }
        }
    }


    /**
     * Holds the last autocomplete request. It is cancelled before each new one, so a slow response
     * for an old term cannot overwrite the products for a newer term.
     */
    private var autocompleteJob: Job? = null

    private fun loadAutocomplete(suggestTerm: String) {

        // Blank terms such as "  " return before any request, leaving the previous products and
        // the loading flag as they were.
        if (suggestTerm.isBlank()) return

        _isLoading.value = true

        autocompleteJob?.cancel()
        autocompleteJob = viewModelScope.launch {
            // Every branch except Loading clears _isLoading, so the flag does not stay on after a
            // failed or blocked request.
            spRepository.makeAutocompleteFlow(suggestTerm, 1, 6).collect {
                when (it) {
                    is BaseResult.Error -> {

                        _isLoading.value = false

                    }
                    is BaseResult.Loading -> {

                        _isLoading.value = true

                    }
                    is BaseResult.Success -> {

                        _isLoading.value = false
                        // Only Success replaces the product list; on an error, the products
                        // already shown stay in place.
                        _autocompleteProduct.value = it.data.results

                    }
                    is BaseResult.RequireAppUpdate -> {

                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {

                        _isLoading.value = false

                    }
                }
            }
        }

    }

    /**
     * History is fetched without touching _isLoading. Any result other than Success is ignored,
     * and the previous list stays.
     */
    fun loadSearchHistory() {
        viewModelScope.launch {
            spRepository.loadSearchHistory().collect { historyResult ->
                when (historyResult) {
                    is BaseResult.Error -> {

                    }
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {


                        _searchHistory.value = historyResult.data

                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }

        }
    }

    /**
     * makeAutocomplete loads only suggestions, so product previews for a term come from this
     * separate call.
     */
    fun loadSuggestAutocomplete(suggestTerm: String) {



        loadAutocomplete(suggestTerm)


    }

    private var suggestionJob: Job? = null

    /**
     * Like loadAutocomplete, this cancels the previous request and skips blank terms, but it never
     * touches _isLoading.
     */
    fun loadSuggestion(searchTerm: String) {

        if (searchTerm.isBlank()) return

        suggestionJob?.cancel()
        suggestionJob = viewModelScope.launch {
            spRepository.loadSuggest(searchTerm, 5, 5).collect { result ->
                when (result) {
                    is BaseResult.Error -> {


                    }
                    is BaseResult.Loading -> {




                    }
                    is BaseResult.Success -> {



                        // A null or empty alternatives list counts as no result: suggestions and
                        // products are cleared and the no-result flag is raised. For example,
                        // alternatives = [] shows the empty state even if an earlier autocomplete
                        // call had filled the products.
                        if (result.data.alternatives.isNullOrEmpty()){

                            _suggestion.value = emptyList()
                            _autocompleteProduct.value = emptyList()
                            _noResultFound.value = true
                        } else {
                            _suggestion.value = result.data.alternatives
                        }

                        _suggestion.value = result.data.alternatives
                        // The suggested query is replaced on every Success, whatever the
                        // alternatives hold.
                        _suggestionQuery.value = result.data.suggested

                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }


    }

    /**
     * No Job is kept here, so two calls run side by side and whichever Success arrives last sets
     * the blocks. Every branch except Loading clears _isLoading.
     */
    fun loadTopCmsBlock(id: String) {

        _isLoading.value = true

        viewModelScope.launch {
            categoryRepository.getCMSBlockByIdentifier(id).collect { result ->
                when (result) {
                    is BaseResult.Error -> {

                        _isLoading.value = false

                    }
                    is BaseResult.Loading -> {

                        _isLoading.value = true

                    }
                    is BaseResult.Success -> {

                        _isLoading.value = false
                        _topBlockListItem.value = result.data

                    }
                    is BaseResult.RequireAppUpdate -> {

                        _isLoading.value = false


                    }
                    is BaseResult.RequireAuthorization -> {

                        _isLoading.value = false


                    }
                }
            }
        }
    }

    fun loadTrending() {
        _isLoading.value = true
        viewModelScope.launch {
            spRepository.loadTrending(6).collect { trendingResult ->
                when (trendingResult) {
                    is BaseResult.Error -> {

                        _isLoading.value = false
                    }
                    is BaseResult.Loading -> {

                        _isLoading.value = true

                    }
                    is BaseResult.Success -> {

                        _isLoading.value = false

                        // The safe call yields null when the response has no trending section, so
                        // observers can receive a null list.
                        _trendingQuery.value = trendingResult.data.trending?.queries

                    }
                    is BaseResult.RequireAppUpdate -> {

                        _isLoading.value = false


                    }
                    is BaseResult.RequireAuthorization -> {

                        _isLoading.value = false


                    }
                }
            }
        }
    }

    /**
     * Blank input clears both lists and returns; any other term is passed only to loadSuggestion.
     */
    fun makeAutocomplete(searchTerm: String) {

        if(searchTerm.isBlank()) {

            // emptyList<Nothing>() fits both List<SPAlternative>? and List<SPResult>?, because
            // List is covariant.
            val emptyList = emptyList<Nothing>()

            // postValue may be called off the main thread, but the new value is delivered to
            // observers later, not at once.
            _suggestion.postValue(emptyList)
            _autocompleteProduct.postValue(emptyList)

            return

        }

        loadSuggestion(searchTerm)

    }

    fun onSetIsOverlay(value: Boolean){

        _isOverlay.postValue(value)

    }

    /**
     * The no-result flag and input change at once, then the term is queued. termFlow changes only
     * after the collector in observeUserInputEvents receives it.
     */
    fun onSetSearchTerm(term: String) {


        _noResultFound.postValue(false)

        input = term

        viewModelScope.launch {
            inputEvents.send(SearchInputEvent.Search(term))
        }

    }

    fun removeSearchTerm(searchTerm: String) {
        viewModelScope.launch {
            // Inside this lambda, searchTerm names the BaseResult and shadows the parameter. A
            // Success with 1 sets historyUpdated true; a Success with 0 sets it false.
            spRepository.removeSearchHistoryItem(searchTerm).collect { searchTerm ->
                when (searchTerm) {
                    is BaseResult.Error -> {

                    }
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {

                        // the repository reports the number of removed rows
                        _historyUpdated.value = searchTerm.data != 0


                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }
    }

    fun saveSearchTerm(searchTerm: String) {

        // Blank terms are never stored.
        if (searchTerm.isBlank()) return

        viewModelScope.launch {
            spRepository.saveSearchHistoryItem(searchTerm).collect { searchTerm ->
                when (searchTerm) {
                    is BaseResult.Error -> {

                    }
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {

                        // The repository's Boolean is passed straight through, so a false Success
                        // sets the flag false even if an earlier call set it true.
                        _historyUpdated.value = searchTerm.data

                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }
    }
}
