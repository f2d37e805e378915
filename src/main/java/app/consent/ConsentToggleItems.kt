/*
 * Draws one row of a consent toggle list as the content of a lazy list item, choosing the row by
 * caseIndex. Every branch builds a ConsentItem with a fixed category, title and description. It
 * reads the matching flag from viewModel for the switch position and passes a change callback to
 * serviceToggleRow. Callbacks are held in composer slots inside replaceable groups, so a row keeps
 * the same callback object across recompositions. Indexes 0 to 7 pick named rows, and any other
 * value, negative ones included, picks the row bound to allowSelrotia.
 */
package app.consent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache

import app.checkout.address.ToggleCallback
import app.checkout.compose.serviceToggleRow
import app.cms.ui.call

/**
 * The caller fixes caseIndex when it creates an instance, so the row an instance draws never
 * changes.
 */
internal class ConsentToggleItems(
    private val viewModel: ConsentViewModel,
    private val caseIndex: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Matches the lazy list item content signature of item scope, composer and change flags; no
     * branch uses itemScope.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        when (caseIndex) {
            0 -> {
                // Masking with 0x11 keeps bits 0 and 4. The row is skipped only when the result is
                // exactly 16 and the composer allows skipping. For example, changed = 0x10 skips,
                // while 0x11 gives 17 and 0x00 gives 0, and both of those redraw the row.
                if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    composer.call { serviceToggleRow(
                        ConsentItem(
                            category = ConsentType.ESSENTIAL,
                            title = "Essential",
                            description = "These technologies are required to activate the core functionality of the website.",
                        ),
                        viewModel.allowEssential.value,
                        composer.run {
                            // This callback is a ToggleCallback built from a constant, not a view
                            // model method, so flipping this row does not write allowEssential; in
                            // ConsentViewModel that flag changes only when stored consent loads
                            // and in setAllowAll. cache(false) never invalidates, so the first
                            // instance is kept while this group stays in composition.
                            startReplaceableGroup(568570604)
                            val onChange = cache(false) {
                                ToggleCallback(
                                    6,
                                )
                            }
                            // This call balances startReplaceableGroup and must run after cache
                            // and before onChange is returned; an unbalanced group corrupts the
                            // composer's slot bookkeeping for everything composed after it.
                            endReplaceableGroup()
                            // The value of this run block becomes the third argument of
                            // serviceToggleRow.
                            onChange
                        },
                    ) }
                }
            }
            1 -> {
                // Same skip test as case 0, repeated in every branch.
                if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    composer.call { serviceToggleRow(
                        ConsentItem(
                            category = ConsentType.FUNCTIONAL,
                            title = "Functional",
                            description = "This service helps us identify and fix crashes and bugs in the application to ensure a smooth experience.",
                        ),
                        viewModel.allowFunctional.value,
                        composer.run {
                            // Each branch opens its group with its own distinct key, so one row's
                            // cached callback is never handed to another row.
                            startReplaceableGroup(568590377)
                            // changedInstance(viewModel) is true only when a different view model
                            // object arrives than on the last pass; only then is a new bound
                            // reference to onSetAllowFunctional made, otherwise the cached one is
                            // returned.
                            val onChange = cache(changedInstance(viewModel)) {
                                viewModel::onSetAllowFunctional
                            }
                            endReplaceableGroup()
                            onChange
                        },
                    ) }
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    composer.call { serviceToggleRow(
                        ConsentItem(
                            category = ConsentType.MARKETING,
                            title = "Marketing",
                            description = "Allows us to show you personalized ads and measure the effectiveness of our marketing campaigns.",
                        ),
                        viewModel.allowMarketing.value,
                        composer.run {
                            startReplaceableGroup(568609640)
                            val onChange = cache(changedInstance(viewModel)) {
                                viewModel::onSetAllowMarketing
                            }
                            endReplaceableGroup()
                            onChange
                        },
                    ) }
                }
            }
            // This row is tagged FUNCTIONAL and shares the description of case 1, but it is bound
            // to its own flag allowBugSnag and setter onSetAllowBugSnag, so it toggles apart from
            // the Functional row. The category field plays no part in which state is read.
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    composer.call { serviceToggleRow(
                        ConsentItem(
                            category = ConsentType.FUNCTIONAL,
                            title = "BugSnag",
                            description = "This service helps us identify and fix crashes and bugs in the application to ensure a smooth experience.",
                        ),
                        viewModel.allowBugSnag.value,
                        composer.run {
                            startReplaceableGroup(568635430)
                            val onChange = cache(changedInstance(viewModel)) {
                                viewModel::onSetAllowBugSnag
                            }
                            endReplaceableGroup()
                            onChange
                        },
                    ) }
                }
            }
            // Cases 4 to 8 are all tagged MARKETING like case 2, yet each reads and writes its own
            // flag; setting allowMarketing leaves theirs untouched.
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    composer.call { serviceToggleRow(
                        ConsentItem(
                            category = ConsentType.MARKETING,
                            title = "Facebook",
                            description = "Allows us to show you personalized ads and measure the effectiveness of our marketing campaigns.",
                        ),
                        viewModel.allowFacebook.value,
                        composer.run {
                            startReplaceableGroup(568654503)
                            val onChange = cache(changedInstance(viewModel)) {
                                viewModel::onSetAllowFacebook
                            }
                            endReplaceableGroup()
                            onChange
                        },
                    ) }
                }
            }
            // Tagged MARKETING although its text describes usage analysis; only allowGoogle and
            // onSetAllowGoogle link it to view model state.
            5 -> {
                if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    composer.call { serviceToggleRow(
                        ConsentItem(
                            category = ConsentType.MARKETING,
                            title = "Google Analytics",
                            description = "Helps us understand how users interact with our app, enabling us to improve its content and functionality.",
                        ),
                        viewModel.allowGoogle.value,
                        composer.run {
                            startReplaceableGroup(568674405)
                            val onChange = cache(changedInstance(viewModel)) {
                                viewModel::onSetAllowGoogle
                            }
                            endReplaceableGroup()
                            onChange
                        },
                    ) }
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    composer.call { serviceToggleRow(
                        ConsentItem(
                            category = ConsentType.MARKETING,
                            title = "AppsFlyer",
                            description = "Enables us to attribute new installations to specific marketing channels and measure campaign performance.",
                        ),
                        viewModel.allowAppsFlyer.value,
                        composer.run {
                            startReplaceableGroup(568693832)
                            val onChange = cache(changedInstance(viewModel)) {
                                viewModel::onSetAllowAppsFlyer
                            }
                            endReplaceableGroup()
                            onChange
                        },
                    ) }
                }
            }
            7 -> {
                // The change callback is built the same way here, and the reference to
                // onSetAllowMixpanel is rebuilt only when the view model instance changes.
                if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    composer.call { serviceToggleRow(
                        ConsentItem(
                            category = ConsentType.MARKETING,
                            title = "Mixpanel",
                            description = "Provides real-time analytics on user behavior to help us make better product decisions.",
                        ),
                        viewModel.allowMixpanel.value,
                        composer.run {
                            startReplaceableGroup(568712679)
                            val onChange = cache(changedInstance(viewModel)) {
                                viewModel::onSetAllowMixpanel
                            }
                            endReplaceableGroup()
                            onChange
                        },
                    ) }
                }
            }
            else -> {
                // Reached for caseIndex 8 and also for any value outside 0 to 7, such as -1 or 12,
                // so an out-of-range index still draws this row instead of failing.
                if ((changed and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                    composer.call { serviceToggleRow(
                        ConsentItem(
                            category = ConsentType.MARKETING,
                            title = "Selrotia",
                            description = "Used for customer data platform services to personalize your experience and communications with us.",
                        ),
                        viewModel.allowSelrotia.value,
                        composer.run {
                            startReplaceableGroup(568731684)
                            // The setter reference for the last flag, cached per view model like
                            // the other service rows.
                            val onChange = cache(changedInstance(viewModel)) {
                                viewModel::onSetAllowSelrotia
                            }
                            endReplaceableGroup()
                            onChange
                        },
                    ) }
                }
            }
        }
    }
}
