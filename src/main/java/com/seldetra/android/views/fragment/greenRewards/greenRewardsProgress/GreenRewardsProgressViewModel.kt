/*
 * Loads the remote config and green-rewards data into observable state, and syncs a year of daily
 * step totals from Google Fit or Health Connect. Each sync first loads the backend's step list
 * into allLoadedSteps. It then replaces that list with the daily totals read on the device and
 * passes them on: Fit totals go to syncStepsData, Health Connect totals to saveStepsToDb. Before
 * syncStepsFromHealthConnect, the caller needs a client from getHealthConnect, which returns null
 * when Health Connect can't be used. Failures of either device read are reported through the
 * inherited _errorMessage.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.GreenRewardsResult
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepItem
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Holds all screen state as LiveData or StateFlow. Every write uses setValue, so these methods and
 * the callbacks they register must run on the main thread.
 */
class GreenRewardsProgressViewModel(
    private val mainRepository: MainRepository,
    private val greenRewardsRepository: GreenRewardsRepository
): CoroutinesViewModel() {

    /**
     * Stays null until setRemoteConfig is called or loadRemoteConfig gets a Success, so observers
     * must handle the null start.
     */
    private val _remoteConfig: MutableStateFlow<RemoteConfigResponse?> = MutableStateFlow(null)
    val remoteConfig: StateFlow<RemoteConfigResponse?> = _remoteConfig
    /**
     * True only while getMainConfig is emitting Loading. Every other result sets it back to false.
     */
    private val _isConfigLoading = MutableLiveData(false)
    private val _isPageRefresh = MutableLiveData(false)
    private val _greenRewards = MutableLiveData<GreenRewards>()
    /**
     * Written by both sync paths and by onFitDataRead. The last write wins, so observers first see
     * the backend list and then the device totals.
     */
    private val _allLoadedSteps = MutableLiveData<List<GreenRewardsSetStepItem>>()
    private val _integrationError = MutableLiveData(false)
    /**
     * Only the setters below write these. The sync methods compute their own one-year window and
     * don't read them.
     */
    private val _startDate = MutableLiveData<DateTime>()
    private val _endDate = MutableLiveData<DateTime>()
    /**
     * Set to true by getHealthConnect and never reset to false in this class.
     */
    private val _updateHealthConnect = MutableLiveData(false)

    val isConfigLoading: LiveData<Boolean> get() = _isConfigLoading
    val isPageRefresh: LiveData<Boolean> get() = _isPageRefresh
    val greenRewards: LiveData<GreenRewards> get() = _greenRewards
    val allLoadedSteps: LiveData<List<GreenRewardsSetStepItem>> get() = _allLoadedSteps
    val integrationError: LiveData<Boolean> get() = _integrationError
    val startDate: LiveData<DateTime> get() = _startDate
    val endDate: LiveData<DateTime> get() = _endDate
    val updateHealthConnect: LiveData<Boolean> get() = _updateHealthConnect

    fun setRemoteConfig(configResponse: RemoteConfigResponse) {
        _remoteConfig.value = configResponse
    }

    fun setStartDate(startDate: DateTime) {
        _startDate.value = startDate
    }

    fun setEndDate(endDate: DateTime) {
        _endDate.value = endDate
    }


    /**
     * On Error, RequireAppUpdate or RequireAuthorization, only the loading flag changes, so
     * remoteConfig keeps its previous value, or null on a first load.
     */
    fun loadRemoteConfig() {
        viewModelScope.launch {
            mainRepository.getMainConfig().collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                        _isConfigLoading.value = true
                    }

                    is BaseResult.Success -> {
                        _isConfigLoading.value = false
                        _remoteConfig.value = result.data
                    }

                    is BaseResult.Error -> {
                        _isConfigLoading.value = false
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isConfigLoading.value = false
                    }

                    is BaseResult.RequireAuthorization -> {
                        _isConfigLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Only Success changes state. Every other result is ignored, so greenRewards keeps its last
     * value, or none if no load has succeeded yet.
     */
    fun loadGreenRewards(){
        viewModelScope.launch {
            greenRewardsRepository.getGreenRewards().collect { result ->
                when (result) {
                    is GreenRewardsResult.Loading -> {

                    }
                    is GreenRewardsResult.Success -> {
                        _greenRewards.value = result.data
                    }
                    is GreenRewardsResult.Error -> {

                    }
                    is GreenRewardsResult.RequireAppUpdate -> {

                    }
                    is GreenRewardsResult.RequireAuthorization -> {

                    }
                    is GreenRewardsResult.RequireRestoreGreenRewards -> {

                    }
                }
            }
        }
    }
    /**
     * Only SDK_AVAILABLE yields a client. The two unavailable statuses also raise
     * updateHealthConnect so the screen can prompt the user. Any other status returns null without
     * raising the flag.
     */
    fun getHealthConnect(context: Context): HealthConnectClient? {
        val status = HealthConnectClient.getSdkStatus(context)
        return when (status) {
            HealthConnectClient.SDK_UNAVAILABLE -> {
                _updateHealthConnect.value = true
                null
            }
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
                _updateHealthConnect.value = true
                null
            }
            HealthConnectClient.SDK_AVAILABLE -> {
                HealthConnectClient.getOrCreate(context)
            }
            else -> null
        }
    }


    /**
     * The window runs from midnight on the same calendar day one year ago to midnight tomorrow. At
     * 14:00 on any day, it therefore covers all of today plus the previous year.
     */
    fun syncStepsFromGoogleFit(
        context: Context,
        uid: String
    ) {
        val startDate = DateTime.now().minusYears(1).withTimeAtStartOfDay()
        val endDate = DateTime.now().plusDays(1).withTimeAtStartOfDay()
        // Gives the day key used by every GreenRewardsSetStepItem here: the year, then a two-digit
        // month and day, separated by dashes. Locale.US keeps the digits ASCII whatever the device
        // locale is.
        val fmt: DateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)

        // Used only to get the signed-in account below. The read itself asks for the aggregated
        // step type.
        val fitnessOptions: FitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .build()

        // The backend load runs first and the Fit read below starts after it. Both write
        // allLoadedSteps, so the Fit totals replace the backend list.
        val backendJob = viewModelScope.launch {
            greenRewardsRepository.getGreenRewardsStep(
                currentDateTime = startDate,
                goalDateTime = endDate
            ).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {

                    }
                    is BaseResult.Success -> {
                        // A null date becomes an empty string and a null count becomes 0, so each
                        // backend item yields exactly one list entry.
                        val updateStepList = result.data.map {
                            GreenRewardsSetStepItem(
                                date = it.date?:"",
                                steps = it.steps?:0
                            )
                        }
                        updateStepList.forEach { it.steps }
                        _allLoadedSteps.value = updateStepList
                    }
                    is BaseResult.Error -> {

                    }
                    is BaseResult.RequireAppUpdate -> {

                    }
                    is BaseResult.RequireAuthorization -> {

                    }
                }
            }
        }

        // Asks for one aggregated bucket per day between the two bounds, given in epoch
        // milliseconds.
        val readRequest = DataReadRequest.Builder()
            .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(startDate.toDate().time, endDate.toDate().time, TimeUnit.MILLISECONDS)
            .build()

        // Gets the account that carries these Fit read scopes. The history client below reads
        // under this account.
        val signInAccountForExtension: GoogleSignInAccount =
            GoogleSignIn.getAccountForExtension(context, fitnessOptions)

        // join waits for the backend flow to complete. If that flow never completes, the Fit read
        // never starts.
        viewModelScope.launch {
            backendJob.join()
            Fitness.getHistoryClient(context, signInAccountForExtension)
                .readData(readRequest)
                .addOnSuccessListener { response -> onFitDataRead(fmt, this@GreenRewardsProgressViewModel, uid, response) }
                .addOnFailureListener { onFitFailure(this@GreenRewardsProgressViewModel, it) }
        }
    }

    /**
     * java.time conversions such as Date.toInstant need API 26, which is why this method has the O
     * annotation.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun syncStepsFromHealthConnect(
        healthConnectClient: HealthConnectClient,
        uid: String
    ) {
        // Same window as the Google Fit path: midnight one year ago up to midnight tomorrow.
        val startDate = DateTime.now()
            .minusYears(1)
            .withTimeAtStartOfDay()

        val endDate = DateTime.now()
            .plusDays(1)
            .withTimeAtStartOfDay()

        viewModelScope.launch {
            // Same day-key format as the Fit path, so items from either source use the same date
            // strings.
            val fmt: DateTimeFormatter =
                DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)

            // collect suspends until the backend flow completes. Only then does the Health Connect
            // read below run, in the same coroutine, with no join needed.
            greenRewardsRepository.getGreenRewardsStep(
                currentDateTime = startDate,
                goalDateTime = endDate
            ).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {}

                    is BaseResult.Success -> {
                        val apiSteps = result.data.map { item ->
                            GreenRewardsSetStepItem(
                                date = item.date ?: "",
                                steps = item.steps ?: 0
                            )
                        }
                        _allLoadedSteps.value = apiSteps
                    }

                    is BaseResult.Error -> {
                    }

                    is BaseResult.RequireAppUpdate -> {
                    }

                    is BaseResult.RequireAuthorization -> {
                    }
                }
            }

            // The Joda bounds become Instants. They are then turned into LocalDateTime in the
            // system zone, so the daily periods match local calendar days.
            val startInstant = startDate.toDate().toInstant()
            val endInstant = endDate.toDate().toInstant()

            try {
                // Daily totals come from Health Connect's aggregate, which counts steps recorded
                // by several sources (a phone and a watch) for the same time once. A day with no
                // steps gives no item.
                val zone = ZoneId.systemDefault()
                // Passing a LocalDateTime range with Period.ofDays(1) groups the totals by local
                // calendar day rather than by fixed 24-hour UTC blocks.
                val days = healthConnectClient.aggregateGroupByPeriod(
                    AggregateGroupByPeriodRequest(
                        setOf(StepsRecord.COUNT_TOTAL),
                        TimeRangeFilter.between(
                            LocalDateTime.ofInstant(startInstant, zone),
                            LocalDateTime.ofInstant(endInstant, zone)
                        ),
                        Period.ofDays(1)
                    )
                )

                // Each period's start time is a LocalDateTime. Placing it in the zone and
                // formatting it gives that day's key. The Long total is narrowed with toInt.
                val healthStepsList = days.mapNotNull { day ->
                    day.result[StepsRecord.COUNT_TOTAL]?.let { totalSteps ->
                        GreenRewardsSetStepItem(
                            fmt.print(DateTime(day.startTime.atZone(zone).toInstant().toEpochMilli())),
                            totalSteps.toInt()
                        )
                    }
                }

                // Replaces the backend list set earlier in this coroutine. The save below starts
                // only after this assignment.
                _allLoadedSteps.value = healthStepsList

                // Save to local DB via repository
                greenRewardsRepository.saveStepsToDb(uid, healthStepsList).collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {}

                        is BaseResult.Success -> {
                        }

                        is BaseResult.Error -> {
                        }

                        is BaseResult.RequireAppUpdate -> {}

                        is BaseResult.RequireAuthorization -> {}
                    }
                }

            } catch (e: Exception) {
                // Covers both the read and the save. If the aggregate throws, allLoadedSteps keeps
                // the backend list set above.
                _errorMessage.value = "Health Connect Error: ${e.message}"
            }
        }
    }

    /**
     * Turns a Fit response into step items. It flattens buckets into data sets and data sets into
     * data points, and makes one item per point keyed by its start day. The view model comes in as
     * a parameter, and its private members are reachable here because this function is in the same
     * class.
     */
    private fun onFitDataRead(
        fmt: DateTimeFormatter,
        vm: GreenRewardsProgressViewModel,
        customerId: String,
        response: DataReadResponse
    ) {
        val dataSets = ArrayList<DataSet>()
        for (bucket in response.buckets) {
            dataSets.addAll(bucket.dataSets)
        }
        val dataPoints = ArrayList<DataPoint>()
        for (dataSet in dataSets) {
            dataPoints.addAll(Collections.unmodifiableList(dataSet.dataPoints))
        }
        val stepItems = ArrayList<GreenRewardsSetStepItem>(dataPoints.size)
        for (dataPoint in dataPoints) {
            // Each point spans at most one daily bucket, so its start time falls on the day the
            // item is keyed to.
            val dateTime = DateTime(dataPoint.getStartTime(TimeUnit.MILLISECONDS))

            val date: String = fmt.withLocale(Locale.US).print(dateTime)
            // Reads the aggregated step count as an Int.
            val steps = dataPoint.getValue(Field.FIELD_STEPS).asInt()
            stepItems.add(GreenRewardsSetStepItem(date, steps))
        }

        stepItems.forEach { it.steps }
        val now = fmt.print(DateTime.now())
        val todayItems = stepItems.filter {
            it.date == now
        }
        todayItems.forEach { it.steps }
        // Replaces the backend list with the Fit totals, which can hold fewer days than the
        // backend list if Fit returns fewer points.
        vm._allLoadedSteps.value = stepItems
        // Sends the Fit totals with an empty first list. Every result is ignored, so a failed sync
        // leaves no trace in the UI state.
        vm.viewModelScope.launch {
            vm.greenRewardsRepository.syncStepsData(customerId,
                emptyList(),
                stepItems).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {
                    }
                    is BaseResult.Success -> {
                    }
                    is BaseResult.Error -> {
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
     * Sets a fixed message without the exception's details, and leaves allLoadedSteps with the
     * backend list.
     */
    private fun onFitFailure(vm: GreenRewardsProgressViewModel, e: Exception) {
        vm._errorMessage.value = "Google Fit Error"
    }
}
