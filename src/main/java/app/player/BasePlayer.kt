/*
 * Provides one base for several helpers that share a single store object chosen by the
 * constructor. The store is a map of names to string lists, a timeline window reused by the
 * playback queries, a map cache filled through create, a key cache, a bounded deque of pool keys,
 * or a render configuration. The store-based and playback methods cast the store or this to the
 * type they need, so each works only on an instance built for it and otherwise fails with a
 * ClassCastException. The seek methods compute a target item and position from the current
 * timeline, repeat mode and shuffle flag, then hand them to the subclass's seekTo.
 */
package app.player

import app.bitmap.Hex
import app.cache.KeyCache
import app.chart.DrawContext
import app.exo.PlayerImpl
import app.media.Player
import app.media.Window
import app.media.util.TimeUtil
import app.pool.PoolKey
import app.render.Config
import app.values.ValuesBuilder
import app.values.ValuesMap
import java.util.ArrayDeque
import java.util.Collections

/**
 * Shared base whose [store] holds, depending on the constructor used, a multi-value string map,
 * a timeline window, a lazily filled cache, a small pool or a render configuration.
 *
 * The playback helpers expect the instance to be a [PlayerImpl].
 */
abstract class BasePlayer : ValuesBuilder, Player {
    /**
     * Set once at construction; its runtime type decides which methods can be used.
     */
    val store: Any

    constructor(kind: Int) {
        // Kinds other than 2 to 5 get the deque used by offer.
        store = when (kind) {
            2 -> ValuesMap()
            3 -> Window()
            4 -> HashMap<Any?, Any?>()
            5 -> KeyCache(23)
            else -> {
                // Touches the hex table so that its holder class is initialized.
                val hexChars = Hex.HEX_CHARS
                ArrayDeque<PoolKey>(20)
            }
        }
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        // Returns a read-only view of the live entries: later appends show through it, but callers
        // cannot change the map through it.
        val entries = (store as Map<String, List<String>>).entries
        return Collections.unmodifiableSet(entries)
    }

    fun append(name: String, value: String) {
        // The value is checked before the list is fetched or created. If an override rejects it by
        // throwing, no new name is added.
        validateValue(value)
        ensureListForKey(name).add(value)
    }

    override fun appendAll(name: String, values: List<String>) {
        // Unlike append, the list is created first and every value is checked before any is added.
        // A rejected value therefore adds nothing, but may leave an empty list under a new name.
        val list = ensureListForKey(name)
        for (value in values) {
            validateValue(value)
        }
        list.addAll(values)
    }

    /**
     * Returns the live list stored for the name, creating it on first use. The name is validated
     * only at that point, before the list is inserted, so names already present are not checked
     * again.
     */
    fun ensureListForKey(name: String): MutableList<String> {
        val map = store as MutableMap<String, MutableList<String>>
        var list = map[name]
        if (list == null) {
            list = ArrayList()
            validateName(name)
            map[name] = list
        }
        return list
    }

    /** Returns the cached value for [key], creating and storing it on first use. */
    fun getOrCreate(key: Any?): Any? {
        // The map itself is the lock, so concurrent callers for the same key trigger only one
        // create call.
        val cache = store as HashMap<Any?, Any?>
        synchronized(cache) {
            // Using containsKey rather than a null check means a null returned by create is cached
            // and not recomputed.
            if (!cache.containsKey(key)) {
                val created = create(key)
                cache[key] = created
                return created
            }
            return cache[key]
        }
    }

    /**
     * Returns the first value for the name, or null when the name is absent or its list is empty.
     */
    fun get(name: String): String? {
        val list = getAll(name)
        if (list != null) {
            return list.firstOrNull()
        }
        return null
    }

    fun getAll(name: String): List<String>? {
        return (store as Map<String, List<String>>)[name]
    }

    /**
     * Fills the shared window with the current item's window and converts its duration from
     * microseconds to milliseconds.
     */
    fun getContentDuration(): Long {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        // -9223372036854775807L marks an unset time.
        if (timeline.isEmpty()) {
            return -9223372036854775807L
        }
        return TimeUtil.usToMs(timeline.getWindow(player.getCurrentMediaItemIndex(), store as Window, 0L).durationUs)
    }

    fun ignoreSeek() {
        (this as PlayerImpl).verifyApplicationThread()
    }

    /**
     * Checks the thread first, then reads the command's bit from the available-command flags.
     */
    fun isCommandAvailable(command: Int): Boolean {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        return player.availableCommands.flagSet.flags.get(command)
    }

    /**
     * This query and the two below return false on an empty timeline. Otherwise they read a flag
     * from the current item's window, which is filled into the shared store.
     */
    fun isCurrentMediaItemDynamic(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), store as Window, 0L).isDynamic
    }

    fun isCurrentMediaItemLive(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), store as Window, 0L).isLive()
    }

    fun isCurrentMediaItemSeekable(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), store as Window, 0L).isSeekable
    }

    /** Keeps [key] for reuse while fewer than 20 are pooled. */
    fun offer(key: PoolKey) {
        // Keys offered when twenty are already pooled are dropped.
        val pool = store as ArrayDeque<PoolKey>
        if (pool.size < 20) {
            pool.offer(key)
        }
    }

    /**
     * Moves to the next item when one exists. Otherwise it seeks a live, dynamic current item
     * again without an explicit position, or only checks the thread.
     */
    fun seekToNext() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val nextIndex: Int
            if (timeline.isEmpty()) {
                nextIndex = -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                // Repeating a single item does not change the neighbouring items.
                val navigationMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                // Returns -1 when there is no next item under the current repeat and shuffle
                // settings.
                nextIndex = timeline.getNextWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
            }
            // The next index is computed again from a fresh timeline read before seeking.
            if (nextIndex != -1) {
                val currentTimeline = player.getCurrentTimeline()
                val targetIndex: Int
                if (currentTimeline.isEmpty()) {
                    targetIndex = -1
                } else {
                    val currentIndex = player.getCurrentMediaItemIndex()
                    player.verifyApplicationThread()
                    val repeatMode = player.repeatMode
                    val navigationMode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    targetIndex = currentTimeline.getNextWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
                }
                if (targetIndex == -1) {
                    ignoreSeek()
                    return
                }
                // When the computed next item is the current one, seekTo is told that it repeats
                // the current item.
                if (targetIndex == player.getCurrentMediaItemIndex()) {
                    seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                    return
                }
                // Passes the unset-time marker as the position, so no explicit position is given.
                seekTo(targetIndex, -9223372036854775807L, false)
                return
            }
            // With no next item, a current item that is both live and dynamic is sought again at
            // the unset position.
            if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, false)
                return
            }
            ignoreSeek()
            return
        }
        // Empty timelines and ads end here with only the application-thread check.
        ignoreSeek()
    }

    fun seekToOffset(seekCommand: Int, offsetMs: Long) {
        val player = this as PlayerImpl
        // The target is the current position plus the offset, for example 5000 + 10000 = 15000 ms.
        val targetPositionMs = player.getCurrentPosition() + offsetMs
        player.verifyApplicationThread()
        val durationMs: Long
        // While an ad plays, the limit is that ad's duration, looked up through its period;
        // otherwise it is the content duration.
        if (player.isPlayingAd()) {
            val playbackInfo = player.playbackInfo
            val periodId = playbackInfo.periodId
            val timeline = playbackInfo.timeline
            val periodUid = periodId.periodUid
            val period = player.period
            timeline.getPeriodByUid(periodUid, period)
            durationMs = TimeUtil.usToMs(period.getAdDurationUs(periodId.adGroupIndex, periodId.adIndexInAdGroup))
        } else {
            durationMs = player.getContentDuration()
        }
        // Clamps the target to the range 0 to duration. With a duration of 12000, a target of
        // 15000 becomes 12000, and an offset of -8000 from 5000 becomes 0. An unset duration
        // leaves only the lower bound.
        val position = Math.max(
            if (durationMs != -9223372036854775807L) Math.min(targetPositionMs, durationMs) else targetPositionMs,
            0L
        )
        seekTo(player.getCurrentMediaItemIndex(), position, false)
    }

    /**
     * Goes to the previous item or to the start of the current one, depending on whether the item
     * is live and how far playback has progressed.
     */
    fun seekToPrevious() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val previousIndex: Int
            if (timeline.isEmpty()) {
                previousIndex = -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                val navigationMode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                previousIndex = timeline.getPreviousWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
            }
            val hasPrevious: Int
            if (previousIndex != -1) {
                hasPrevious = 1
            } else {
                hasPrevious = 0
            }
            // A live item that cannot be sought can only move to the previous item. If there is
            // none, nothing happens beyond the thread check.
            if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                if (hasPrevious != 0) {
                    val currentTimeline = player.getCurrentTimeline()
                    val targetIndex: Int
                    if (currentTimeline.isEmpty()) {
                        targetIndex = -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val navigationMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
                    }
                    if (targetIndex == -1) {
                        ignoreSeek()
                        return
                    }
                    if (targetIndex == player.getCurrentMediaItemIndex()) {
                        seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    seekTo(targetIndex, -9223372036854775807L, false)
                    return
                }
                ignoreSeek()
                return
            }
            if (hasPrevious != 0) {
                val position = player.getCurrentPosition()
                player.verifyApplicationThread()
                // Near the start of the item, at or below maxSeekToPreviousPositionMs, the
                // previous item is chosen. With a limit of 3000, a position of 2000 goes back,
                // while 5000 falls through and restarts the current item at 0.
                if (position <= player.maxSeekToPreviousPositionMs) {
                    val currentTimeline = player.getCurrentTimeline()
                    val targetIndex: Int
                    if (currentTimeline.isEmpty()) {
                        targetIndex = -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val navigationMode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, navigationMode, player.shuffleModeEnabled)
                    }
                    if (targetIndex == -1) {
                        ignoreSeek()
                        return
                    }
                    if (targetIndex == player.getCurrentMediaItemIndex()) {
                        seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    seekTo(targetIndex, -9223372036854775807L, false)
                    return
                }
            }
            // Also reached when there is no previous item.
            seekTo(player.getCurrentMediaItemIndex(), 0L, false)
            return
        }
        // Empty timelines and ads are left unchanged apart from the thread check.
        ignoreSeek()
    }

    /**
     * Hook that ensureListForKey calls for each new name; it does nothing by default.
     */
    open fun validateName(name: String) {
    }

    /**
     * Hook called for each appended value; it does nothing by default.
     */
    open fun validateValue(value: String) {
    }

    /**
     * Stores the render configuration as given.
     */
    constructor(config: Config) {
        store = config
    }

    /**
     * Called by getOrCreate while the cache lock is held, once for each key not yet present.
     */
    abstract fun create(key: Any?): Any?

    abstract fun draw(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float, scale: Float)

    /**
     * Receives every seek computed above; positionMs may be the unset-time marker.
     */
    abstract fun seekTo(mediaItemIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean)
}
