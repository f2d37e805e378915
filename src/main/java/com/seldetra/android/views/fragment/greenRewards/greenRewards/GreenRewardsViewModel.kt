/*
 * Drives a green rewards step challenge screen. It loads the remote config, the user's active
 * challenge, rewards and awards from the repositories, and turns step counts from the backend and
 * from Google Fit or Health Connect into a total, an average, today's count, a goal and the days
 * left, published as LiveData plus one StateFlow. Each loader launches a coroutine, collects a
 * repository flow and writes state only for the result kinds it handles, ignoring the rest. Calls
 * must come in order: loadActiveChallenge reads the config held at call time, and both step setup
 * methods read the active challenge held at call time. The step fields are shared by the backend
 * and device sources, so the last writer wins, and device step lists are then sent back through
 * syncStepsData with the result ignored.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards

import android.content.Context
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.tasks.TaskExecutors
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.ActiveChallengeResult
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.GreenRewardsResult
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsChallengeResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepItem
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.main.MainRepository
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.GreenRewardsSteps
import com.seldetra.core.android.stepRewards.GreenRewardsRepository
import com.seldetra.core.android.utils.UserStore
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Almost every write uses setValue, so the public methods and the listeners that write state must
 * run on the main thread; setRemoteConfig is the one method that posts instead.
 */
class GreenRewardsViewModel(
    private val mainRepository: MainRepository,
    private val greenRewardsRepository: GreenRewardsRepository,
) : CoroutinesViewModel() {

    private val _isPageRefresh = MutableLiveData(false)

    /**
     * Holds the server's answer to a cancel request and is written only on success; it has no
     * initial value, so observers get nothing until then.
     */
    private val _disconnectedFromProgram = MutableLiveData<Boolean>()

    /**
     * Raised to true only by getHealthConnect, for status 1 or 2; nothing here sets it back to
     * false.
     */
    private val _updateHealthConnect = MutableLiveData(false)

    private val _updateGoogleFit = MutableLiveData(false)

    private val _isConfigLoading = MutableLiveData<Boolean>()

    private val _noChallengesMessage = MutableLiveData<String>()

    /**
     * Stays null until loadRemoteConfig succeeds or a value posted by setRemoteConfig is applied;
     * loadActiveChallenge passes on whatever it holds at that moment, null included.
     */
    private val _remoteConfig = MutableLiveData<RemoteConfigResponse?>(null)

    private val _greenRewards = MutableLiveData<GreenRewards>()

    /**
     * Holds the raw backend records only. The device paths never write it, so after a device read
     * it can differ from allLoadedSteps.
     */
    private val _greenRewardsSteps = MutableLiveData<List<GreenRewardsSteps>>()

    /**
     * A StateFlow rather than LiveData, so it always has a value (starting at 0), and collectors
     * are not notified again when a new total equals the old one. It holds the sum over the whole
     * challenge window, not today's count.
     */
    private val _currentSteps = MutableStateFlow(0)

    private val _avgSteps = MutableLiveData<Int>()

    private val _stepGoal = MutableLiveData<Int>()

    /**
     * Sum of the entries whose formatted date equals today's, so a day listed twice by a source is
     * counted twice.
     */
    private val _dailyStep = MutableLiveData<Int>()

    /**
     * Whole days from now to the challenge end, plus one; it goes to zero or below once the end
     * has passed.
     */
    private val _challengeLeftDays = MutableLiveData<Int>()

    /**
     * Per-day list from whichever source wrote last, the backend or a device.
     */
    private val _allLoadedSteps = MutableLiveData<List<GreenRewardsSetStepItem>>()

    /**
     * Both step setup methods read this synchronously and do nothing while it is null, so
     * loadActiveChallenge, or the enrollment it starts, must have succeeded first.
     */
    private val _greenRewardsActiveChallenge = MutableLiveData<GreenRewardsChallenge?>()

    private val _expiredChallenge = MutableLiveData<GreenRewardsChallenge>()

    private val _greenRewardsTitle = MutableLiveData<String?>()

    private val _awards = MutableLiveData<List<GreenRewardsAwards>>()

    /**
     * Set to true when the repository asks for a restore; nothing here resets it.
     */
    private val _restoreGreenRewards = MutableLiveData<Boolean>()

    /**
     * Each public val is a read-only view of the same holder object, so any write above reaches
     * its observers directly.
     */
    val restoreGreenRewards: LiveData<Boolean> = _restoreGreenRewards

    val awards: LiveData<List<GreenRewardsAwards>> = _awards

    val greenRewardsTitle: LiveData<String?> = _greenRewardsTitle

    val expiredChallenge: LiveData<GreenRewardsChallenge> = _expiredChallenge

    val greenRewardsActiveChallenge: LiveData<GreenRewardsChallenge?> = _greenRewardsActiveChallenge

    val allLoadedSteps: LiveData<List<GreenRewardsSetStepItem>> = _allLoadedSteps

    val challengeLeftDays: LiveData<Int> = _challengeLeftDays

    val dailyStep: LiveData<Int> = _dailyStep

    val stepGoal: LiveData<Int> = _stepGoal

    val avgSteps: LiveData<Int> = _avgSteps

    val currentSteps: StateFlow<Int> = _currentSteps

    val greenRewardsSteps: LiveData<List<GreenRewardsSteps>> = _greenRewardsSteps

    val greenRewards: LiveData<GreenRewards> = _greenRewards

    val remoteConfig: LiveData<RemoteConfigResponse?> = _remoteConfig

    val noChallengesMessage: LiveData<String> = _noChallengesMessage

    val isConfigLoading: LiveData<Boolean> = _isConfigLoading

    val updateGoogleFit: LiveData<Boolean> = _updateGoogleFit

    val updateHealthConnect: LiveData<Boolean> = _updateHealthConnect

    val disconnectedFromProgram: LiveData<Boolean> = _disconnectedFromProgram

    val isPageRefresh: LiveData<Boolean> = _isPageRefresh

    fun cancelGreenRewards(uid: String, context: Context) {
        // The local flags and the disabled status are stored before the server call. Because
        // errors from that call are ignored, the user stays disabled locally even when the cancel
        // request fails.
        UserStore.setGreenRewardsGoogleFitActive(false)
        UserStore.setGreenRewardsHealthConnectActive(false)
        UserStore.setGreenRewardsUserStatus("disabled")
        cancelGreenRewardsCommon(uid)
    }

    private fun cancelGreenRewardsCommon(uid: String) {
        viewModelScope.launch {
            greenRewardsRepository
                .cancelGreenRewardsRewards(uid)
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {}
                        is BaseResult.Error -> {}
                        is BaseResult.RequireAppUpdate -> {}
                        is BaseResult.RequireAuthorization -> {}
                        is BaseResult.Success -> {
                            // Observers see only the server's answer; Loading and the failure
                            // kinds leave this field unset.
                            _disconnectedFromProgram.value = result.data
                        }
                    }
                }
        }
    }

    /**
     * Returns a client only when the SDK is available. For the unavailable and update-needed
     * statuses it also raises updateHealthConnect, so the screen can react while the caller gets
     * null.
     */
    fun getHealthConnect(context: Context): HealthConnectClient? {
        // 1 and 2: Health Connect is unavailable or needs an update, 3: available
        return when (HealthConnectClient.getSdkStatus(context)) {
            // Status 0 and any status outside 1 to 3 return null without raising the update flag.
            0 -> {
                null
            }

            1 -> {
                _updateHealthConnect.value = true
                null
            }

            2 -> {
                _updateHealthConnect.value = true
                null
            }

            3 -> {
                HealthConnectClient.getOrCreate(context)
            }

            else -> {
                null
            }
        }
    }

    fun setRemoteConfig(configResponse: RemoteConfigResponse) {
        // postValue can be called from any thread, but the value is applied later on the main
        // thread. When several values are posted before that, only the last one is kept, and a
        // read of remoteConfig right after this call may still see the old value.
        _remoteConfig.postValue(configResponse)
    }

    fun loadRemoteConfig() {
        viewModelScope.launch {
            mainRepository
                .getMainConfig()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            // Shared with loadRewardsAwards. When both run at once, the first to
                            // finish clears the flag while the other is still loading.
                            _isConfigLoading.value = true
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

                        is BaseResult.Success -> {
                            _isConfigLoading.value = false
                            // Only a success replaces the config; failures keep the previous
                            // value, which starts as null.
                            _remoteConfig.value = result.data
                        }
                    }
                }
        }
    }

    fun loadActiveChallenge(uid: String) {
        // Captured before the coroutine starts, so a config that arrives later does not reach this
        // request; call this after the config has been loaded or applied.
        val remoteConfig = _remoteConfig.value
        viewModelScope.launch {
            greenRewardsRepository
                .loadActiveChallenge(uid, remoteConfig)
                .collect { result ->
                    when (result) {
                        is ActiveChallengeResult.Loading -> {
                            // Every non-loading branch below clears this flag, so a result of any
                            // kind ends the loading state.
                            _isLoading.value = true
                        }

                        is ActiveChallengeResult.RequireEnrollAgain -> {
                            _isLoading.value = false
                        }

                        is ActiveChallengeResult.RequireChangeChallenge -> {
                            _isLoading.value = false
                            // The safe cast leaves null here when the payload is not a
                            // GreenRewardsChallenge.
                            _expiredChallenge.value = result.data as? GreenRewardsChallenge
                        }

                        is ActiveChallengeResult.Error -> {
                            _isLoading.value = false
                        }

                        is ActiveChallengeResult.RequireAppUpdate -> {
                            _isLoading.value = false
                        }

                        is ActiveChallengeResult.RequireAuthorization -> {
                            _isLoading.value = false
                            // Only this failure kind produces a message; the other failures leave
                            // the active challenge as it was.
                            _unauthorized.value = "You need to sign in."
                        }

                        is ActiveChallengeResult.Success -> {
                            _isLoading.value = false
                            // A challenge of the config that the user has not joined yet comes as the
                            // server's response; it is joined here.
                            val data = result.data
                            // Enrollment runs in its own coroutine, so the active challenge keeps
                            // its previous value until enrollment succeeds, and keeps it for good
                            // if enrollment fails.
                            if (data is GreenRewardsChallengeResponse) enrollToActiveChallenge(data)
                            else _greenRewardsActiveChallenge.value = data as? GreenRewardsChallenge
                        }
                    }
                }
        }
    }

    /** Stores the config's active challenge as the user's own and shows it. */
    private fun enrollToActiveChallenge(challenge: GreenRewardsChallengeResponse) {
        viewModelScope.launch {
            // Only a success writes the challenge; loading and failure results are dropped without
            // a message.
            greenRewardsRepository.enrollToActiveChallenge(challenge).collect { result ->
                if (result is BaseResult.Success) _greenRewardsActiveChallenge.value = result.data
            }
        }
    }

    /**
     * Does nothing unless an active challenge is loaded and it has a start date. Backend steps are
     * fetched first and Google Fit steps after them; both write the same fields, so the Fit
     * values replace the backend values.
     */
    fun setupFixedStepChallengesFromGoogleFit(context: Context, uid: String) {
        // Read once here, so a challenge that loads after this call needs another call.
        val challenge = _greenRewardsActiveChallenge.value
        if (challenge != null) {
            val start: DateTime? = challenge.getStartDateTime()
            val end: DateTime = challenge.getFinishDateTime()
                ?: DateTime.now().plusDays(challenge.duration ?: 3)
            // Days.daysBetween counts whole days only. An end 5 days and 10 hours away gives 5,
            // and challengeLeftDays later becomes 6.
            val diffDays = Days.daysBetween(DateTime.now(), end).days
            // Today's count is found by comparing strings, so the backend's date field must be
            // printed in this same pattern for it to match.
            val dayFormat = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)
            val fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
                .build()
            if (start != null) {
                // The returned Job is kept so the Fit read below can wait for this collection to
                // finish.
                val backendJob = viewModelScope.launch {
                    greenRewardsRepository.getGreenRewardsStep(start, end).collect { result ->
                        when (result) {
                            is BaseResult.Error -> {}
                            is BaseResult.Loading -> {}
                            is BaseResult.RequireAppUpdate -> {}
                            is BaseResult.RequireAuthorization -> {}
                            is BaseResult.Success -> {
                                // A missing date becomes an empty string that never matches today,
                                // and missing steps count as 0.
                                val steps = result.data.map {
                                    GreenRewardsSetStepItem(it.date.orEmpty(), it.steps ?: 0)
                                }
                                val totalSteps = steps.sumOf { it.steps }
                                // average() of an empty list is NaN, and NaN.toInt() is 0. With no
                                // days, the total, the average and today's count are all 0.
                                val avg = steps.map { it.steps }.average()
                                _currentSteps.value = totalSteps
                                _avgSteps.value = avg.toInt()
                                // Example: backend days with 3000 yesterday and 4500 today give a
                                // total of 7500, an average of 3750 and a daily count of 4500.
                                val today = dayFormat.print(DateTime.now())
                                val todaySteps = steps.filter { it.date == today }.sumOf { it.steps }
                                _dailyStep.value = todaySteps
                                _stepGoal.value = challenge.target ?: 1000
                                // Whole days left plus one, the same rule as in updateStepsData.
                                _challengeLeftDays.value = diffDays + 1
                                _allLoadedSteps.value = steps
                                _greenRewardsSteps.value = result.data
                            }
                        }
                    }
                }
                // Daily buckets cover start to end, and end may lie in the future. Each data point
                // is keyed by the local date of its start; its timestamp is the bucket's end, the
                // next day.
                viewModelScope.launch {
                    // join returns only when the backend flow completes. If the flow never
                    // completes, the Fit read never starts.
                    backendJob.join()
                    // The account comes from the fitness options built above. The success listener
                    // runs on the main thread, which the setValue calls inside it need.
                    Fitness.getHistoryClient(
                        context,
                        GoogleSignIn.getAccountForExtension(context, fitnessOptions)
                    )
                        .readData(
                            DataReadRequest.Builder()
                                .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
                                .bucketByTime(1, TimeUnit.DAYS)
                                .setTimeRange(
                                    start.toDate().time,
                                    end.toDate().time,
                                    TimeUnit.MILLISECONDS
                                )
                                .build()
                        )
                        .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { response ->
                            val fitSteps = response.buckets
                                .flatMap { it.dataSets }
                                .flatMap { it.dataPoints }
                                .map { dataPoint ->
                                    val dateTime = DateTime(
                                        dataPoint.getStartTime(TimeUnit.MILLISECONDS)
                                    )
                                    val date = dayFormat.withLocale(Locale.US).print(dateTime)
                                    // The value of each daily aggregate bucket is read as an Int
                                    // under the steps field.
                                    val step = dataPoint.getValue(Field.FIELD_STEPS).asInt()
                                    GreenRewardsSetStepItem(date = date, steps = step)
                                }.also { stepData ->
                                    val totalSteps = stepData.sumOf { it.steps }
                                    val today = dayFormat.print(DateTime.now())
                                    val todaySteps = stepData
                                        .filter { it.date == today }
                                        .sumOf { it.steps }
                                    val avg = stepData.map { it.steps }.average()
                                    _dailyStep.value = todaySteps
                                    // greenRewardsSteps is left as it was, so it keeps the backend
                                    // records while allLoadedSteps holds the Fit days.
                                    _currentSteps.value = totalSteps
                                    _avgSteps.value = avg.toInt()
                                    _stepGoal.value = challenge.target ?: 1000
                                    _challengeLeftDays.value = diffDays + 1
                                    _allLoadedSteps.value = stepData
                                }
                            // Sends the Fit days to the server with an empty list as the second
                            // argument. Every result is ignored, so a failed sync changes nothing
                            // on screen.
                            viewModelScope.launch {
                                greenRewardsRepository
                                    .syncStepsData(
                                        uid,
                                        emptyList(),
                                        fitSteps
                                    ).collect { result ->
                                        when (result) {
                                            is BaseResult.Loading -> {}

                                            is BaseResult.Error -> {}

                                            is BaseResult.RequireAppUpdate -> {}

                                            is BaseResult.RequireAuthorization -> {}

                                            is BaseResult.Success -> {}
                                        }
                                    }
                            }
                        }.addOnFailureListener {
                            // Only the message is set, and the step fields keep the backend values
                            // written before the read.
                            _errorMessage.value = "Google Fit Error"
                        }
                }
            }
        }

    }

    fun setNoChallengesMessage(msg: String) {
        // Uses setValue, so it must be called on the main thread.
        _noChallengesMessage.value = msg
    }

    /**
     * Only a success and the restore request change state; loading and failure results leave
     * greenRewards as it was.
     */
    fun loadGreenRewards() {
        viewModelScope.launch {
            greenRewardsRepository
                .getGreenRewards()
                .collect { result ->
                    when (result) {
                        is GreenRewardsResult.Loading -> {}

                        is GreenRewardsResult.Error -> {}

                        is GreenRewardsResult.RequireAuthorization -> {}

                        is GreenRewardsResult.RequireAppUpdate -> {}

                        is GreenRewardsResult.Success -> {
                            _greenRewards.value = result.data
                        }

                        is GreenRewardsResult.RequireRestoreGreenRewards -> {
                            // Signals a restore need without touching greenRewards.
                            _restoreGreenRewards.value = true
                        }
                    }
                }
        }
    }

    fun setGreenRewardsTitle(title: String?) {
        // A null title is stored as is and passed on to observers.
        _greenRewardsTitle.value = title
    }

    fun loadRewardsAwards(uid: String) {
        viewModelScope.launch {
            greenRewardsRepository
                .getGreenRewardsAwards(uid)
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            // Uses the same flag as loadRemoteConfig, so observers cannot tell
                            // which load is running.
                            _isConfigLoading.value = true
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

                        is BaseResult.Success -> {
                            _isConfigLoading.value = false
                            _awards.value = result.data
                        }
                    }
                }
        }
    }

    fun setupFixedStepChallengesFromHealthConnect(
        healthConnectClient: HealthConnectClient,
        uid: String,
    ) {
        // Has the same preconditions as the Google Fit method: it needs a loaded active challenge
        // with a start date, or it does nothing.
        val challenge = _greenRewardsActiveChallenge.value
        if (challenge != null) {
            val start: DateTime? = challenge.getStartDateTime()
            val end: DateTime = challenge.getFinishDateTime()
                ?: DateTime.now().plusDays(challenge.duration ?: 3)
            // Same rule as in the Fit path: an end 2 days and 3 hours away gives 2, so the screen
            // shows 3 days left.
            val diffDays = Days.daysBetween(DateTime.now(), end).days
            val dayFormat = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)
            if (start != null) {
                // Runs alongside the Health Connect read below without waiting for it, so the step
                // fields end up with whichever source finishes last.
                viewModelScope.launch {
                    greenRewardsRepository.getGreenRewardsStep(start, end).collect { result ->
                        when (result) {
                            is BaseResult.Error -> {}
                            is BaseResult.Loading -> {}
                            is BaseResult.RequireAppUpdate -> {}
                            is BaseResult.RequireAuthorization -> {}
                            is BaseResult.Success -> {
                                val backendSteps = result.data
                                    .map { GreenRewardsSetStepItem(it.date.orEmpty(), it.steps ?: 0) }
                                // A null target is handled by updateStepsData, which falls back to
                                // a goal of 1000.
                                updateStepsData(backendSteps, challenge.target, diffDays, dayFormat)
                                // Only the backend path writes the raw records.
                                _greenRewardsSteps.value = result.data
                            }
                        }
                    }
                }
                // A single try covers both the aggregate read and the sync. A failure in either
                // sets the error message, and if the read fails the backend values stay on screen.
                viewModelScope.launch {
                    try {
                        // Health Connect's daily aggregate counts steps recorded by several
                        // sources (a phone and a watch) for the same time once.
                        val zone = ZoneId.systemDefault()
                        // Grouping by period works on local date-times, so the Joda instants are
                        // converted with the device zone. Each group's start is turned back into a
                        // local date string, and days without a total are dropped by mapNotNull.
                        val stepsList = healthConnectClient.aggregateGroupByPeriod(
                            AggregateGroupByPeriodRequest(
                                setOf(StepsRecord.COUNT_TOTAL),
                                TimeRangeFilter.between(
                                    LocalDateTime.ofInstant(start.toDate().toInstant(), zone),
                                    LocalDateTime.ofInstant(end.toDate().toInstant(), zone)
                                ),
                                Period.ofDays(1)
                            )
                        ).mapNotNull { day ->
                            day.result[StepsRecord.COUNT_TOTAL]?.let { steps ->
                                GreenRewardsSetStepItem(
                                    dayFormat.print(DateTime(day.startTime.atZone(zone).toInstant().toEpochMilli())),
                                    steps.toInt()
                                )
                            }
                        }
                        // Because empty days are dropped, the average covers only the days that
                        // have data. For example, 2000 and 4000 with one empty day gives 3000, not
                        // 2000.
                        updateStepsData(stepsList, challenge.target, diffDays, dayFormat)
                        greenRewardsRepository
                            .syncStepsData(
                                uid,
                                emptyList(),
                                stepsList
                            ).collect { result ->
                                when (result) {
                                    is BaseResult.Loading -> {}

                                    is BaseResult.Error -> {}

                                    is BaseResult.RequireAppUpdate -> {}

                                    is BaseResult.RequireAuthorization -> {}

                                    is BaseResult.Success -> {}
                                }
                            }
                    } catch (_: Exception) {
                        // Any exception, including a failed sync after the fields were updated,
                        // gives this same message.
                        _errorMessage.value = "Health Connect Error"
                    }
                }
            }
        }
    }

    /**
     * Writes all the derived step fields from one per-day list; both Health Connect paths use it,
     * and the Fit path repeats the same steps inline.
     */
    private fun updateStepsData(
        list: List<GreenRewardsSetStepItem>,
        target: Int?,
        diffDays: Int,
        dayFormat: DateTimeFormatter,
    ) {
        val totalSteps = list.sumOf { it.steps }
        // An empty list averages to NaN, which toInt turns into 0.
        val avg = list.map { it.steps }.average()
        val today = dayFormat.print(DateTime.now())
        // Compares formatted strings, so entries must use the same pattern as dayFormat to count
        // as today.
        val todaySteps = list.filter { it.date == today }.sumOf { it.steps }
        _currentSteps.value = totalSteps
        _avgSteps.value = avg.toInt()
        _dailyStep.value = todaySteps
        // Falls back to a goal of 1000 steps when the challenge has no target.
        _stepGoal.value = target ?: 1000
        // Example: diffDays 0, with the end later today, shows 1 day left.
        _challengeLeftDays.value = diffDays + 1
        _allLoadedSteps.value = list
    }
}
