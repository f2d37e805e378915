/*
 * Keeps a user's step-challenge enrollment, daily step totals and current challenge in a local
 * DAO, and reconciles them with remote calls through MagentoService. Each method reads the user's
 * email and token from UserStore when it is called. The email keys every DAO query and the token
 * authorises each remote call. Each method returns a cold Flow on Dispatchers.IO that emits
 * Loading first and then a result state, and any thrown exception becomes an Error carrying the
 * ErrorHandler message or "Network Error". Enrollment is written locally first and pushed to the
 * server later by the step methods while its isSynced flag is not true. Steps are stored unsynced
 * and marked synced only after a successful send, and loadActiveChallenge and getGreenRewardsStep
 * read them back within a date window.
 */
package com.seldetra.core.android.stepRewards

import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper
import com.seldetra.core.android.common.arch.network.ActiveChallengeResult
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.GreenRewardsResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsChallengeResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsEnrollRequest
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepItem
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepRequest
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.persistence.GreenRewardsDao
import com.seldetra.core.android.raffle.model.GreenRewards
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.GreenRewardsSteps
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.seldetra.core.android.utils.composeUtils.isSameDayOfMonth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import java.util.Locale

/**
 * Holds no mutable state of its own; everything it reads or writes lives in the DAO, the remote
 * service or UserStore.
 */
class GreenRewardsRepository(
    private val greenRewardsDao: GreenRewardsDao,
    private val magentoService: MagentoService,
    private val errorHandler: ErrorHandler,
    private val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * Chooses which challenge the user should see. With no active challenge in the config it emits
     * RequireEnrollAgain. With no stored challenge, or one whose title differs from the active
     * one, it emits the config challenge without storing it. Otherwise it emits the stored
     * challenge, rebuilt from the config when every step in its window is synced.
     */
    fun loadActiveChallenge(
        uid: String,
        response: RemoteConfigResponse?
    ): Flow<ActiveChallengeResult<*>> {
        // Token and email are read when the method is called, not when the flow is collected, so a
        // flow collected later still uses these values.
        val userToken = UserStore.getUserToken()
        val userEmail = UserStore.getUserEmail()
        // Matches the YYYY-MM-dd form in which stored challenges keep their start and finish days.
        val formatter =
            DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)
        return flow<ActiveChallengeResult<*>> {
            try {
                emit(ActiveChallengeResult.Loading(null))
                // If several challenges are marked active, the first in list order wins; a null
                // anywhere in the chain also yields null.
                val active: GreenRewardsChallengeResponse? =
                    response?.data?.rewardsPrograms?.greenRewards?.challenges?.firstOrNull { it.active == true }

                // With no active challenge in the config there is nothing to show or join.
                if (active == null) {
                    emit(ActiveChallengeResult.RequireEnrollAgain(null))
                    return@flow
                }

                // A null email makes the !! throw inside the try, so the caller receives an Error
                // instead of a crash.
                val localItem = greenRewardsDao.getGreenRewardsChallenges(id = userEmail!!).firstOrNull()
                // The title is what identifies a challenge here, so a renamed challenge in the
                // config counts as a new one and moves the user status back to the onboarding
                // state.
                if (localItem == null || localItem.title != active.title) {
                    UserStore.setGreenRewardsUserStatus(
                        Constants.GREEN_REWARDS_USER_STATUS_ON_BOARDING_ACTIVE_CHALLENGE
                    )
                    emit(ActiveChallengeResult.Success(active))
                    return@flow
                }

                val start = localItem.startDate ?: ""
                val end = localItem.finishDate ?: ""
                // Because && binds tighter than ||, a step is kept when it falls strictly between
                // start and end, or equals either bound, so both end days are included. For a
                // window from day 1 to day 8, steps on day 1, day 5 and day 8 are kept and a step
                // on day 9 is not. A step whose getJodaDateTime is null fails every test and is
                // dropped.
                val steps = greenRewardsDao.getGreenRewardsSteps(id = userEmail)
                    ?.filter { process ->
                        process.getJodaDateTime()?.isAfter(formatter.parseDateTime(start)) == true &&
                            process.getJodaDateTime()?.isBefore(formatter.parseDateTime(end)) == true ||
                            process.getJodaDateTime()?.isEqual(formatter.parseDateTime(start)) == true ||
                            process.getJodaDateTime()?.isEqual(formatter.parseDateTime(end)) == true
                    }

                // The let block returns the Unit from emit, never null, so the fallback emit runs
                // only when the DAO returned no step list. An empty window has no unsynced steps,
                // so it also leads to the rewrite.
                steps?.let {
                    // A challenge row is rewritten only when every step in the window is synced.
                    // If any step is still unsynced, the stored challenge is shown as it is.
                    if (it.filter { process -> process.isSynced == false }.isEmpty()) {
                        // The server's start is a date-time; the stored challenge keeps its days
                        // as YYYY-MM-dd, ending start plus duration days, as enrollToActiveChallenge does.
                        val startDate =
                            RaffleItemMapper.getReleaseTimeInputFormatter()!!.withLocale(Locale.US)
                                .parseDateTime(active.startDate ?: "")
                        // Only the day survives, so a start time late in the day still maps to
                        // that calendar day.
                        val formattedStart = formatter.print(startDate)
                        val activeItem = GreenRewardsChallenge(
                            0,
                            userEmail,
                            active.title,
                            active.description,
                            active.code,
                            active.type,
                            active.target,
                            active.duration,
                            active.rewardAmount,
                            active.texts?.title,
                            active.texts?.goal,
                            active.texts?.reward,
                            active.texts?.success,
                            active.texts?.message0,
                            active.texts?.message50,
                            active.texts?.message100,
                            active.texts?.message150,
                            formattedStart,
                            formatter.print(startDate.plusDays(active.duration ?: 1))
                        )
                        // The object built here is what gets emitted, not a row read back from the
                        // DAO, which differs from enrollToActiveChallenge.
                        greenRewardsDao.updateAllGreensRewardsChallenges(activeItem)
                        emit(ActiveChallengeResult.Success(activeItem))
                    } else {
                        // While unsynced steps remain, the stored window is kept so that those
                        // steps are still counted against the same days.
                        emit(ActiveChallengeResult.Success(localItem))
                    }
                } ?: emit(ActiveChallengeResult.Success(localItem))
            } catch (e: Exception) {
                // Parse failures of the dates above land here as well, not only network errors.
                val apiError = errorHandler.parseError(e)
                emit(
                    ActiveChallengeResult.Error(
                        exception = e,
                        message = apiError.message ?: "Network Error",
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Collapses the records into one total per date and stores them as unsynced steps, after first
     * trying to push a pending enrollment. Success is emitted only when an enrollment row exists;
     * without one the flow ends after Loading and nothing is stored.
     */
    fun saveStepsToDb(
        uid: String,
        records: List<GreenRewardsSetStepItem>
    ): Flow<BaseResult<Boolean>> {
        val userToken = UserStore.getUserToken()
        val userEmail = UserStore.getUserEmail()

        val formatter =
            DateTimeFormat.forPattern("YYYY-MM-dd")
        return flow<BaseResult<Boolean>> {
            try {
                emit(BaseResult.Loading(null))
                // Sum the steps of all records sharing the same date
                val requestItems = records.map { it.date }.distinct().map { date ->
                    val itemList = records.filter { it.date == date }
                    // For records (d1, 300), (d1, 200) and (d2, 50), the loop produces (d1, 500)
                    // and then (d2, 50), with dates kept in the order they first appear.
                    var stepsValue = 0
                    itemList.forEach {
                        stepsValue += it.steps
                    }
                    GreenRewardsSetStepItem(
                        date = date,
                        steps = stepsValue
                    )
                }

                // The DAO may return null or an empty list; getOrNull(0) turns both into null and
                // otherwise takes the first row.
                val enrollItem = greenRewardsDao.getGreenRewardsEnroll(id = userEmail!!)?.getOrNull(0)
                enrollItem?.let { rewards ->
                    if (rewards.isSynced != true) {
                        val dateString = rewards.enrollDate ?: ""
                        val requestBody =
                            magentoService.greenRewardsEnroll(
                                userToken!!,
                                uid,
                                GreenRewardsEnrollRequest(enrollDate = dateString)
                            )
                        // A non-successful response does not throw, so the enrollment stays
                        // unsynced and is tried again on the next save or sync.
                        if (requestBody.isSuccessful) {
                            analyticsHelper.eventGreenRewardsEnroll()
                            greenRewardsDao.updateGreenRewards(rewards.copy(isSynced = true))
                        }
                    }

                    // Steps are stored whether or not the enrollment call succeeded, so local
                    // counts never depend on the network.
                    greenRewardsDao.insetGreenRewardsStep(steps = requestItems.map {
                        GreenRewardsSteps(
                            date = it.date,
                            userId = rewards.userId,
                            steps = it.steps,
                            isSynced = false
                        )
                    })
                    emit(BaseResult.Success(true))
                }
            } catch (e: Exception) {
                val apiError = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = apiError.message ?: "Network Error",
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Merges the old and new records into per-date totals, stores them like saveStepsToDb does,
     * and then uploads them at most once per day. Success is emitted only after a successful
     * upload. If there is no enrollment, if the upload already ran today or if the server rejects
     * it, the flow completes after Loading without a Success.
     */
    fun syncStepsData(
        uid: String,
        oldRecords: List<GreenRewardsSetStepItem>,
        newRecords: List<GreenRewardsSetStepItem>
    ): Flow<BaseResult<Boolean>> {
        val userToken = UserStore.getUserToken()
        val userEmail = UserStore.getUserEmail()

        val formatter =
            DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)
        return flow<BaseResult<Boolean>> {
            try {
                emit(BaseResult.Loading(null))
                // Dates present in both lists are summed, so old (d1, 400) and new (d1, 100)
                // become (d1, 500) in both the stored rows and the request.
                val stepsList = (oldRecords + newRecords)
                // Sum the steps of all records sharing the same date
                val requestItems = stepsList.map { it.date }.distinct().map { date ->
                    val itemList = stepsList.filter { it.date == date }
                    var stepsValue = 0
                    itemList.forEach {
                        stepsValue += it.steps
                    }
                    GreenRewardsSetStepItem(
                        date = date,
                        steps = stepsValue
                    )
                }

                // The request is built before the enrollment check, but it is only sent when an
                // enrollment row exists.
                val request = GreenRewardsSetStepRequest(data = requestItems)

                // Without an enrollment row the flow returns here, so nothing is stored or sent.
                val enrollItem = greenRewardsDao.getGreenRewardsEnroll(id = userEmail!!)?.getOrNull(0)
                    ?: return@flow
                enrollItem.let { rewards ->
                    if (rewards.isSynced != true) {
                        val dateString = rewards.enrollDate ?: ""
                        val requestBody =
                            magentoService.greenRewardsEnroll(
                                userToken!!,
                                uid,
                                GreenRewardsEnrollRequest(enrollDate = dateString)
                            )
                        if (requestBody.isSuccessful) {
                            analyticsHelper.eventGreenRewardsEnroll()
                            greenRewardsDao.updateGreenRewards(rewards.copy(isSynced = true))
                        }
                    }

                    greenRewardsDao.insetGreenRewardsStep(steps = requestItems.map {
                        GreenRewardsSteps(
                            date = it.date,
                            userId = rewards.userId,
                            steps = it.steps,
                            isSynced = false
                        )
                    })
                }

                // A null stored value counts as not the same day, so the first sync after install
                // always sends.
                val lastSyncStepData = UserStore.getLastSyncStepData()
                val sameDayOfMonth = lastSyncStepData?.isSameDayOfMonth(DateTime.now()) ?: false
                // Steps are sent at most once per day
                if (lastSyncStepData.isNullOrBlank() || !sameDayOfMonth) {
                    // The timestamp is taken before the request but saved only on success, so a
                    // failed send leaves the day open for another try.
                    val timeString = formatter.print(DateTime.now())
                    val requestBody = magentoService.greenRewardsSendSteps(userToken!!, uid, request)
                    // On failure the stored steps keep isSynced false, which in turn stops
                    // loadActiveChallenge from rewriting the challenge.
                    if (requestBody.isSuccessful) {
                        analyticsHelper.eventGreenRewardsSyncSteps()
                        UserStore.setLastSyncStepData(timeString)
                        // The stored steps of the days sent are now synced.
                        greenRewardsDao.updateGreenRewardsStep(*greenRewardsDao.getGreenRewardsSteps(id = userEmail)
                            .filter { step -> requestItems.any { it.date == step.date } }
                            .map { it.copy(isSynced = true) }.toTypedArray())
                        // Only the days in this request are flagged; stored steps for other days
                        // keep their flag.
                        emit(BaseResult.Success(true))
                    }
                }
            } catch (e: Exception) {
                val apiError = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = apiError.message ?: "Network Error",
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the stored steps from currentDateTime to goalDateTime, both ends included, using the
     * same test as loadActiveChallenge. isEqual compares instants, so a bound with a different
     * time of day than the stored step matches only through the strict range test. If the DAO
     * returns no list, only Loading is emitted.
     */
    fun getGreenRewardsStep(
        currentDateTime: DateTime,
        goalDateTime: DateTime
    ): Flow<BaseResult<List<GreenRewardsSteps>>> {
        val userEmail = UserStore.getUserEmail()
        return flow<BaseResult<List<GreenRewardsSteps>>> {
            try {
                emit(BaseResult.Loading(null))

                greenRewardsDao.getGreenRewardsSteps(id = userEmail!!)?.filter { process ->
                    process.getJodaDateTime()?.isAfter(currentDateTime) == true &&
                        process.getJodaDateTime()?.isBefore(goalDateTime) == true ||
                        process.getJodaDateTime()?.isEqual(currentDateTime) == true ||
                        process.getJodaDateTime()?.isEqual(goalDateTime) == true
                }?.let { steps ->
                    emit(BaseResult.Success(steps))
                }

            } catch (e: Exception) {
                val apiError = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = apiError.message ?: "Network Error",
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Records a local enrollment dated now, unless one already exists, and leaves the server call
     * to the step methods.
     */
    fun enrollToGreenRewardsForOnBoarding(): Flow<BaseResult<Boolean>> {
        UserStore.getUserToken()
        val email = UserStore.getUserEmail()
        val time: DateTime = DateTime.now()
        // If the shared formatter is unavailable, the enrollment date falls back to DateTime's ISO
        // toString form.
        val date = RaffleItemMapper.getReleaseTimeInputFormatter()?.withLocale(Locale.US)?.print(time)
            ?: time.toString()
        val item = GreenRewards(userId = email, enrollDate = date, isSynced = false)
        // The status is set when the method is called, before the flow runs, so it is already
        // "enabled" even if the insert later fails.
        UserStore.setGreenRewardsUserStatus("enabled")

        return flow<BaseResult<Boolean>> {
            try {
                emit(BaseResult.Loading(null))
                val greenRewards =
                    greenRewardsDao.getGreenRewardsEnroll(id = email!!)?.getOrNull(0)

                // An existing enrollment is left untouched, so its original enrollDate and sync
                // flag are kept.
                if (greenRewards != null) {
                    emit(BaseResult.Success(true))
                    return@flow
                }

                greenRewardsDao.insertGreenRewards(enroll = item)
                emit(BaseResult.Success(true))
            } catch (e: Exception) {
                val apiError = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = apiError.message ?: "Network Error",
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits the stored enrollment if there is one. With none, it emits RequireRestoreGreenRewards
     * only when UserStore still says "enabled", and otherwise nothing follows Loading.
     */
    fun getGreenRewards(): Flow<GreenRewardsResult<GreenRewards?>> {
        UserStore.getUserToken()
        val email = UserStore.getUserEmail()
        return flow<GreenRewardsResult<GreenRewards?>> {
            try {
                emit(GreenRewardsResult.Loading(null))
                val localEnrollment = greenRewardsDao.getGreenRewardsEnroll(id = email!!)?.getOrNull(0)
                localEnrollment?.let { emit(GreenRewardsResult.Success(it)) } ?: run {
                    if (UserStore.getGreenRewardsUserStatus() == "enabled") {
                        emit(GreenRewardsResult.RequireRestoreGreenRewards(null))
                    }
                }

            } catch (e: Exception) {
                val apiError = errorHandler.parseError(e)
                emit(
                    GreenRewardsResult.Error(
                        exception = e,
                        message = apiError.message ?: "Network Error",
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches the award list from the server. A body with null awards becomes an empty list. An
     * error body maps code 401 to RequireAuthorization and every other code to a generic Error.
     */
    fun getGreenRewardsAwards(uid: String): Flow<BaseResult<List<GreenRewardsAwards>>> {
        val token = UserStore.getUserToken()
        return flow<BaseResult<List<GreenRewardsAwards>>> {
            try {
                emit(BaseResult.Loading(null))
                val requestBody = magentoService.getGreenRewardsAwards(token!!, uid)
                val body = requestBody.body()
                if (body != null) {
                    emit(BaseResult.Success(data = body.awards?.toMutableList() ?: emptyList()))
                }

                // The error body is checked separately from the body, so a response with neither
                // emits nothing after Loading.
                if (requestBody.errorBody() != null) {
                    val responseModel = errorHandler.parseError(requestBody)
                    when (responseModel.code) {
                        401 -> {
                            emit(BaseResult.RequireAuthorization(message = responseModel.message))
                        }

                        else -> {
                            emit(
                                BaseResult.Error(
                                    message = "Network Error"
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                val apiError = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = apiError.message ?: "Network Error",
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Removes the enrollment locally and then on the server. The analytics event fires when the
     * method is called, not when the flow runs. Because the local delete comes first, the local
     * data is gone even if the server call then fails, and a successful run can emit Success
     * twice.
     */
    fun cancelGreenRewardsRewards(uid: String): Flow<BaseResult<Boolean>> {
        val userToken = UserStore.getUserToken()
        val userEmail = UserStore.getUserEmail()
        analyticsHelper.eventGreenRewardsCancel()
        return flow<BaseResult<Boolean>> {
            try {
                emit(BaseResult.Loading(null))
                val deleted = greenRewardsDao.deleteGreenRewards(id = userEmail!!)
                // A count of zero means there was no local row, and the server call still follows.
                if (deleted > 0) {
                    emit(BaseResult.Success(data = true))
                }
                val requestBody =
                    magentoService.greenRewardsCancel(userToken!!, uid)
                if (requestBody.body() != null) {
                    emit(BaseResult.Success(data = true))
                }
                if (requestBody.errorBody() != null) {
                    val responseModel = errorHandler.parseError(requestBody)
                    when (responseModel.code) {
                        401 -> {
                            emit(BaseResult.RequireAuthorization(message = responseModel.message))
                        }

                        else -> {
                            emit(
                                BaseResult.Error(
                                    message = "Network Error"
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                val apiError = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = apiError.message ?: "Network Error",
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Stores the given challenge for the user with its start day and a finish day that is start
     * plus duration days, or one day when duration is null. With a duration of 7, the finish is
     * seven days after the start, so the inclusive window in loadActiveChallenge spans eight
     * calendar days.
     */
    fun enrollToActiveChallenge(activeChallenge: GreenRewardsChallengeResponse): Flow<BaseResult<GreenRewardsChallenge>> {
        UserStore.getUserToken()
        val userEmail = UserStore.getUserEmail()
        val formatterSimple =
            DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
                .withLocale(Locale.US)
        // Parsing runs when the method is called, outside the flow's try, so a startDate that does
        // not match the pattern throws from this call instead of emitting an Error.
        val startDate = formatterSimple.withLocale(Locale.US)?.parseDateTime(activeChallenge.startDate)
        val endDate = startDate?.plusDays(activeChallenge.duration ?: 1)
        // The stored challenge keeps its days as GreenRewardsChallenge reads them (YYYY-MM-dd).
        val formatterDay = DateTimeFormat.forPattern("YYYY-MM-dd").withLocale(Locale.US)
        // Despite its name, this holds the finish day, not the enrollment date.
        val formatterEnrollDate = formatterDay.print(endDate)

        val challenge = GreenRewardsChallenge(
            userId = userEmail,
            title = activeChallenge.title,
            description = activeChallenge.description,
            code = activeChallenge.code,
            type = activeChallenge.type,
            target = activeChallenge.target,
            duration = activeChallenge.duration,
            rewardAmount = activeChallenge.rewardAmount,
            textTitle = activeChallenge.texts?.title,
            textGoal = activeChallenge.texts?.goal,
            textRewards = activeChallenge.texts?.reward,
            textSuccess = activeChallenge.texts?.success,
            textMsg0 = activeChallenge.texts?.message0,
            textMsg50 = activeChallenge.texts?.message50,
            textMsg100 = activeChallenge.texts?.message100,
            textMsg150 = activeChallenge.texts?.message150,
            startDate = formatterDay.print(startDate),
            finishDate = formatterEnrollDate,
        )
        return flow<BaseResult<GreenRewardsChallenge>> {
            try {
                emit(BaseResult.Loading(null))
                // The row is written and then read back, so the emitted value is what the DAO
                // holds; if the read finds nothing, only Loading is emitted.
                greenRewardsDao.updateAllGreensRewardsChallenges(challenge)
                greenRewardsDao.getGreenRewardsChallenges(id = userEmail!!)
                    ?.getOrNull(0)
                    ?.let { emit(BaseResult.Success(it)) }
            } catch (e: Exception) {
                // Only DAO failures reach here, since all date parsing happened before the flow
                // was built.
                val apiError = errorHandler.parseError(e)
                emit(
                    BaseResult.Error(
                        exception = e,
                        message = apiError.message ?: "Network Error",
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }
}
