/*
 * Draws one cart line item as composable row content. An outer column holds a product row (image
 * box with optional badge, details column, delete button), followed by an optional warning row.
 * Constructor values flow straight into text, image and button calls. Quantity changes leave
 * through onRemoveItem, onProductMinusQTY and onProductPlusQTY. The delete button only writes
 * showBottomSheet. Each layout node follows the same sequence: read the key hash and locals,
 * materialize the modifier, start a reusable node, then set the policy, locals, key hash and
 * modifier. Each node must be closed by end(true) in reverse nesting order, and each conditional
 * section's replace group by end(false).
 */
package com.seldetra.core.android.cart

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.MagentoOptionDTO
import design.Clipping
import design.TextViews
import design.Units
import graphics.ColorPalette
import graphics.GraphicsDefaults
import graphics.SolidBrush
import image.AsyncImages
import java.util.Locale
import kotlin.jvm.functions.Function3
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowScope
import layout.Spacers
import material.ColorScheme
import material.ColorSchemes
import material.IconButtons
import material.IconViews
import measure.ContentScales
import node.NodeOps
import painter.SolidPainter
import paths.PathBuilder
import request.ImageRequestBuilder
import app.runtime.Composable
import app.runtime.Composer
import runtime.ComposerDefaults
import app.runtime.ComposerImpl
import app.runtime.MutableState
import runtime.NodeUpdater
import shape.Shapes
import shared.Borders
import shared.WarningIconHolder
import style.TextAlignment
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierMaterializer
import vector.ImageVectorBuilder

/**
 * Implements Function3<RowScope, Composer, Int, Unit>, so an instance can be passed wherever row
 * content with a composer and flags is expected. All inputs are fixed at construction, so showing
 * new values needs a new instance. The Long colors are passed unchanged to text, background and
 * border calls. Only showBottomSheet is mutable, and only the delete button writes it.
 */
class CartUIProductContent(
    private val message: String?,
    private val isLoading: Boolean,
    private val imageUrl: String?,
    private val label: String?,
    private val brand: String,
    private val textColor: Long,
    private val productName: String?,
    private val size: String?,
    private val productColor: String,
    private val options: List<MagentoOptionDTO>?,
    private val price: String?,
    private val shippingMethodItem: ShippingMethodItem?,
    private val textInStock: String?,
    private val counterBackgroundColor: Long,
    private val counterCornerColor: Long,
    private val quantity: Int,
    private val onRemoveItem: () -> Unit,
    private val onProductMinusQTY: () -> Unit,
    private val counterTextColor: Long,
    private val onProductPlusQTY: () -> Unit,
    private val counterDisableTextColor: Long,
    private val showBottomSheet: MutableState<Boolean>,
) : Function3<RowScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(swipeBox: RowScope, composer: Composer, flags: Int) {
        // When this flag test passes and the composer reports it is skipping, the whole body is
        // bypassed. The composer jumps to the group end, keeping the previous output without
        // re-emitting any node.
        if ((flags and 17) == 16) {
            val skipper = composer as ComposerImpl
            if (skipper.isSkipping()) {
                skipper.skipToGroupEnd()
                return
            }
        }

        // --- PRODUCT TILE ---
        val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
        // Reused later as the product row's modifier.
        val wrapHeight = androidx.compose.foundation.layout.d_2.s(fillMaxWidth, null, 3)
        val colorSchemeLocal = ColorSchemes.localColorScheme
        val composerImpl = composer as ComposerImpl
        // The background comes from the ColorScheme read through colorSchemeLocal at this point in
        // composition, drawn with a rectangle shape.
        val tileBackground = androidx.compose.foundation.a_2.a(
            wrapHeight,
            (composerImpl.consume(colorSchemeLocal) as ColorScheme).background,
            GraphicsDefaults.rectangleShape
        )
        // This 8f value is shared by the tile modifier, every rounded corner, the details column
        // gap and the spacer in the warning row. Changing it changes all of them together.
        val smallSpacing = 8f
        val tileModifier = androidx.compose.foundation.layout.c_2.k(tileBackground, 0f, smallSpacing)
        val topArrangement = Arrangements.top
        val startAlignment = Alignments.start
        // The tile column stacks the product row above the optional warning row, starting at the
        // top and aligned to the start.
        val tilePolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
        // Key hash, locals and materialized modifier are read before startReusableNode. They are
        // then applied to the node that follows, so this order must hold.
        val tileKeyHash = composerImpl.compoundKeyHash
        val tileLocals = composerImpl.currentCompositionLocalMap()
        val tileMaterialized = ModifierMaterializer.materialize(composerImpl, tileModifier)
        val createNode = NodeOps.constructor
        // A new node is created only while inserting (first composition of this position).
        // Otherwise the existing node is reused and the setters below update it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.set(composerImpl, tilePolicy, setMeasurePolicy)
        val setLocals = NodeOps.setCompositionLocals
        NodeUpdater.set(composerImpl, tileLocals, setLocals)
        val setKeyHash = NodeOps.setCompositeKeyHash
        // The key hash is written only on insert, or when it differs from the remembered one, so
        // unchanged nodes skip the update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != tileKeyHash) {
            androidx.recyclerview.widget.i_2.u(tileKeyHash, composerImpl, tileKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdater.set(composerImpl, tileMaterialized, setModifier)

        // product row
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composerImpl, 54)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composerImpl, fillMaxWidth)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            androidx.recyclerview.widget.i_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, rowMaterialized, setModifier)

        // image
        val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap()
        val emptyModifier = ModifierCompanion.instance
        val boxMaterialized = ModifierMaterializer.materialize(composerImpl, emptyModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            androidx.recyclerview.widget.i_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, boxMaterialized, setModifier)
        // The request is built with the current Context. The same placeholder color resource
        // serves as both placeholder and error image, so a failed load looks the same as one still
        // pending.
        val requestBuilder = ImageRequestBuilder(composerImpl.consume(LocalContext) as Context)
        requestBuilder.data = imageUrl
        requestBuilder.crossfade(true)
        val placeholder = R.color.placeholder
        requestBuilder.placeholder(placeholder)
        requestBuilder.error(placeholder)
        requestBuilder.useOriginalSize()
        val imageRequest = requestBuilder.build()
        val white = ColorPalette.white
        val placeholderPainter = SolidPainter(white)
        // The same 8f rounded shape is used for the white background and the clip, so the image
        // corners match the background corners.
        val imageModifier = Clipping.clip(
            androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.d_2.n(emptyModifier, 100f, 130f),
                white,
                Shapes.rounded(smallSpacing)
            ),
            Shapes.rounded(smallSpacing)
        )
        // This 1f width is also the counter's border width.
        val borderWidth = 1f
        // Loads the built request with a white solid painter and crop scaling, on the clipped
        // modifier.
        AsyncImages.asyncImage(
            imageRequest,
            androidx.compose.foundation.layout.c_2.j(imageModifier, borderWidth),
            placeholderPainter,
            null,
            ContentScales.crop,
            0.0f,
            composerImpl,
            805306416,
            6,
            63984
        )
        // label badge
        composerImpl.startReplaceGroup(1991535985)
        // A null or empty label draws no badge. Any other text draws as 10sp white on a black
        // rounded chip, aligned to the box's top end.
        if (!label.isNullOrEmpty()) {
            val labelFontSize = Units.sp(10)
            val topEnd = Alignments.topEnd
            TextViews.text(
                androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.d_2.q(
                            androidx.compose.foundation.layout.c_2.g(
                                androidx.compose.foundation.layout.a_2.a.a(emptyModifier, topEnd),
                                10f,
                                -5f
                            ),
                            48f
                        ),
                        ColorPalette.black,
                        Shapes.rounded(smallSpacing)
                    ),
                    4f,
                    2f
                ),
                label,
                labelFontSize,
                white,
                TextAlignment(3),
                0,
                0,
                0L,
                0,
                composerImpl,
                3456,
                480
            )
        }
        // end(false) closes the badge group. end(true) then closes the image box node opened
        // above.
        composerImpl.end(false)
        composerImpl.end(true)

        // product name and brand
        val largeSpacing = 16f
        val startPadded = androidx.compose.foundation.layout.c_2.n(emptyModifier, largeSpacing, 0.0f, 0.0f, 0.0f, 14)
        // LayoutWeightElement(1f, true) gives the details column the row width left after the
        // image and the delete button, so long names wrap instead of pushing the button out.
        val detailsModifier = androidx.compose.foundation.layout.d_2.c(
            startPadded.then(LayoutWeightElement(1.0f, true)),
            1.0f
        )
        // Children of the details column are separated by smallSpacing (8f).
        val detailsPolicy = ColumnPolicies.columnMeasurePolicy(
            Arrangements.spacedBy(smallSpacing),
            startAlignment,
            composerImpl,
            6
        )
        val detailsKeyHash = composerImpl.compoundKeyHash
        val detailsLocals = composerImpl.currentCompositionLocalMap()
        val detailsMaterialized = ModifierMaterializer.materialize(composerImpl, detailsModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, detailsPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, detailsLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != detailsKeyHash) {
            androidx.recyclerview.widget.i_2.u(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, detailsMaterialized, setModifier)
        // Locale.ROOT keeps the uppercasing of the brand independent of the device language.
        TextViews.styledText(
            null,
            brand.uppercase(Locale.ROOT),
            Units.sp(14),
            textColor,
            null,
            null,
            0,
            0L,
            Units.sp(14),
            0,
            composerImpl,
            100663680,
            753
        )
        TextViews.text(
            null,
            productName,
            Units.sp(14),
            textColor,
            null,
            0,
            0,
            Units.sp(14),
            0,
            composerImpl,
            12583296,
            369
        )
        // size and color
        val colorDetail = when {
            !size.isNullOrEmpty() && !size.equals("-") && !productColor.isBlank() -> {
                "$size - $productColor"
            }

            !size.isNullOrEmpty() && !size.equals("-") -> {
                size
            }

            productColor.isBlank() -> ""
            else -> {
                productColor
            }
        }
        composerImpl.startReplaceGroup(1991598303)
        // An empty result from the rules above emits no text, but the group is still opened and
        // closed.
        if (colorDetail.isNotEmpty()) {
            TextViews.text(
                null,
                colorDetail,
                Units.sp(13),
                textColor,
                null,
                0,
                0,
                Units.sp(13),
                0,
                composerImpl,
                12583296,
                369
            )
        }
        composerImpl.end(false)
        // bundle options, shown only when there is no size
        composerImpl.startReplaceGroup(1991609285)
        // Bundle options show only when size is null. A size of "" or "-" hides the options even
        // when the list is non-empty. A null or empty options list shows nothing.
        if (size == null && !options.isNullOrEmpty()) {
            val optionsPolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.spacedBy(4f),
                startAlignment,
                composerImpl,
                6
            )
            val optionsKeyHash = composerImpl.compoundKeyHash
            val optionsLocals = composerImpl.currentCompositionLocalMap()
            val optionsMaterialized = ModifierMaterializer.materialize(composerImpl, emptyModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, optionsPolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, optionsLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != optionsKeyHash) {
                androidx.recyclerview.widget.i_2.u(optionsKeyHash, composerImpl, optionsKeyHash, setKeyHash)
            }
            NodeUpdater.set(composerImpl, optionsMaterialized, setModifier)
            // The inner group wraps the loop, and options are drawn in list order.
            composerImpl.startReplaceGroup(2024821335)
            for (option in options) {
                BundleOptionView_RPmYEkk(option, textColor, composerImpl, 0)
            }
            // end(false) closes the loop group. end(true) then closes the options column node.
            composerImpl.end(false)
            composerImpl.end(true)
        }
        // Closes the options replace group on both branches.
        composerImpl.end(false)

        // price
        TextViews.priceText(
            0,
            1573248,
            49,
            Units.sp(17),
            textColor,
            Units.sp(17),
            composerImpl,
            null,
            price
        )
        // delivery method
        composerImpl.startReplaceGroup(1991633452)
        // Stock text appears only for a store pickup method. A null shippingMethodItem makes the
        // comparison false, so nothing is shown.
        if (shippingMethodItem?.isStorePickupMethod() == true) {
            TextViews.text(
                null,
                textInStock,
                Units.sp(13),
                (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).primary,
                null,
                0,
                0,
                Units.sp(13),
                0,
                composerImpl,
                12583296,
                369
            )
        }
        // Closes the delivery group whether or not the stock text was emitted.
        composerImpl.end(false)

        // product counter
        val counterModifier = androidx.compose.foundation.layout.c_2.k(
            Borders.border(
                borderWidth,
                counterCornerColor,
                androidx.compose.foundation.a_2.a(emptyModifier, counterBackgroundColor, Shapes.rounded(smallSpacing)),
                Shapes.rounded(smallSpacing)
            ),
            5f,
            2f
        )
        // Minus, quantity and plus are spaced 16f apart and centered vertically.
        val counterArrangement = Arrangements.spacedBy(largeSpacing)
        val centerVertically = Alignments.centerVertically
        val counterPolicy = RowPolicies.rowMeasurePolicy(counterArrangement, centerVertically, composerImpl, 54)
        val counterKeyHash = composerImpl.compoundKeyHash
        val counterLocals = composerImpl.currentCompositionLocalMap()
        val counterMaterialized = ModifierMaterializer.materialize(composerImpl, counterModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, counterPolicy, setMeasurePolicy)
        NodeUpdater.set(composerImpl, counterLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != counterKeyHash) {
            androidx.recyclerview.widget.i_2.u(counterKeyHash, composerImpl, counterKeyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, counterMaterialized, setModifier)
        // Holds the inverse of isLoading and is passed as the third argument to all three icon
        // buttons, so they always receive the same value.
        val showLoading = !isLoading
        val counterButtonSize = 28f
        // Minus button
        val minusModifier = androidx.compose.foundation.layout.d_2.m(emptyModifier, counterButtonSize)
        // The minus click lambda is cached in the composition and rebuilt when quantity or either
        // callback changes.
        composerImpl.startReplaceGroup(2024876715)
        // Quantity must be part of this check because the lambda reads it. Without it, a lambda
        // cached at quantity 1 would keep calling onRemoveItem after the count rose to 3.
        val minusInvalid = composerImpl.changed(quantity) or
            composerImpl.changedInstance(onRemoveItem) or
            composerImpl.changedInstance(onProductMinusQTY)
        var onMinusClick = composerImpl.rememberedValue()
        val emptySlot = ComposerDefaults.empty
        // emptySlot marks a slot that has never been filled, which is the case on first
        // composition.
        if (minusInvalid || onMinusClick == emptySlot) {
            // Quantity 1 removes the item. Any other value, including 0 or below, calls
            // onProductMinusQTY. For example, 3 calls onProductMinusQTY.
            onMinusClick = {
                if (quantity == 1) {
                    onRemoveItem()
                } else {
                    onProductMinusQTY()
                }
            }
            composerImpl.updateRememberedValue(onMinusClick)
        }
        @Suppress("UNCHECKED_CAST")
        val minusClick = onMinusClick as () -> Unit
        composerImpl.end(false)
        // The button's icon content is remembered under a fixed key and receives quantity,
        // isLoading and both counter colors.
        IconButtons.iconButton(
            minusClick,
            minusModifier,
            showLoading,
            null,
            ComposableLambdas.remember(
                888231853,
                `CartUIKt$CartUIProduct$7$1$1$2$2$2`(
                    quantity,
                    isLoading,
                    counterTextColor,
                    counterDisableTextColor
                ),
                composerImpl
            ),
            composerImpl,
            196656,
            24
        )
        // Qty
        TextViews.text(
            null,
            quantity.toString(),
            Units.sp(16),
            counterTextColor,
            null,
            0,
            0,
            Units.sp(16),
            0,
            composerImpl,
            12583296,
            369
        )
        // Plus button
        val plusModifier = androidx.compose.foundation.layout.d_2.m(emptyModifier, counterButtonSize)
        // The plus lambda captures only onProductPlusQTY, so it is the only value checked before
        // reuse.
        composerImpl.startReplaceGroup(2024914393)
        val plusInvalid = composerImpl.changedInstance(onProductPlusQTY)
        var onPlusClick = composerImpl.rememberedValue()
        if (plusInvalid || onPlusClick == emptySlot) {
            onPlusClick = {
                onProductPlusQTY()
            }
            composerImpl.updateRememberedValue(onPlusClick)
        }
        @Suppress("UNCHECKED_CAST")
        val plusClick = onPlusClick as () -> Unit
        composerImpl.end(false)
        // The plus icon content gets isLoading and both counter colors but not quantity.
        IconButtons.iconButton(
            plusClick,
            plusModifier,
            showLoading,
            null,
            ComposableLambdas.remember(
                262772196,
                `CartUIKt$CartUIProduct$7$1$1$2$2$4`(
                    isLoading,
                    counterTextColor,
                    counterDisableTextColor
                ),
                composerImpl
            ),
            composerImpl,
            196656,
            24
        )
        // The first end(true) closes the counter row. The second closes the details column.
        composerImpl.end(true)
        composerImpl.end(true)

        // Trash can/Delete button
        val deleteModifier = androidx.compose.foundation.layout.d_2.m(emptyModifier, 40f)
        // No value is checked here: the lambda is built only when the slot is empty and is then
        // reused on every recomposition at this position.
        composerImpl.startReplaceGroup(1763833119)
        var onDeleteClick = composerImpl.rememberedValue()
        if (onDeleteClick == emptySlot) {
            // Tapping delete does not call onRemoveItem. It only sets showBottomSheet to true.
            onDeleteClick = {
                showBottomSheet.value = true
            }
            composerImpl.updateRememberedValue(onDeleteClick)
        }
        @Suppress("UNCHECKED_CAST")
        val deleteClick = onDeleteClick as () -> Unit
        composerImpl.end(false)
        // The delete icon content receives isLoading and textColor.
        IconButtons.iconButton(
            deleteClick,
            deleteModifier,
            showLoading,
            null,
            ComposableLambdas.remember(
                -961163245,
                `CartUIKt$CartUIProduct$7$1$1$4`(isLoading, textColor),
                composerImpl
            ),
            composerImpl,
            196662,
            24
        )
        // Closes the product row, so the warning row below sits under it inside the tile column.
        composerImpl.end(true)

        // warning message
        composerImpl.startReplaceGroup(-1629737908)
        // A null or empty message emits no row.
        if (!message.isNullOrEmpty()) {
            val messageFillWidth = androidx.compose.foundation.layout.d_2.a
            val messagePadding = 10f
            // Background, padding and the 8f rounded shape are combined here, with the fill taken
            // from a fixed color constant.
            val messageModifier = androidx.compose.foundation.layout.c_2.j(
                androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.c_2.k(messageFillWidth, largeSpacing, messagePadding),
                    GraphicsDefaults.color(4294239716L),
                    Shapes.rounded(smallSpacing)
                ),
                messagePadding
            )
            val messagePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48)
            val messageKeyHash = composerImpl.compoundKeyHash
            val messageLocals = composerImpl.currentCompositionLocalMap()
            val messageMaterialized = ModifierMaterializer.materialize(composerImpl, messageModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(createNode)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, messagePolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, messageLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != messageKeyHash) {
                androidx.recyclerview.widget.i_2.u(messageKeyHash, composerImpl, messageKeyHash, setKeyHash)
            }
            NodeUpdater.set(composerImpl, messageMaterialized, setModifier)
            // The warning icon is built once and cached
            var warningIcon = WarningIconHolder.icon
            if (warningIcon == null) {
                // Builds the icon on a 24 by 24 viewport.
                val iconBuilder = ImageVectorBuilder("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val iconFill = SolidBrush(ColorPalette.black)
                // Traced: a triangle from (1,21) across 22 units to (23,21), up to (12,2) and
                // back. Then a 2 by 2 square over x 11 to 13 and y 16 to 18. Then a 2 by 4 bar
                // over x 11 to 13 and y 10 to 14.
                val path = PathBuilder(2)
                path.moveTo(1.0f, 21.0f)
                path.horizontalLineToRelative(22.0f)
                path.lineTo(12.0f, 2.0f)
                path.lineTo(1.0f, 21.0f)
                path.close()
                path.moveTo(13.0f, 18.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(2.0f)
                path.close()
                path.moveTo(13.0f, 14.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-4.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(4.0f)
                path.close()
                ImageVectorBuilder.addPath(iconBuilder, path.nodes, iconFill)
                warningIcon = iconBuilder.build()
                WarningIconHolder.icon = warningIcon
            }
            // The same color constant is used for the icon here and for the message text below, so
            // they match.
            val warningColor = GraphicsDefaults.color(4288217344L)
            IconViews.icon(
                warningIcon,
                null,
                androidx.compose.foundation.layout.d_2.m(emptyModifier, 14f),
                warningColor,
                composerImpl,
                3504,
                0
            )
            // The spacer adds smallSpacing between the icon and the message.
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d_2.q(emptyModifier, smallSpacing))
            TextViews.text(
                null,
                message,
                Units.sp(14),
                GraphicsDefaults.color(4288217344L),
                null,
                0,
                0,
                0L,
                0,
                composerImpl,
                3456,
                497
            )
            // Closes the warning row node, inside the message branch.
            composerImpl.end(true)
        }
        // end(false) closes the warning group. end(true) then closes the outer tile column, the
        // first node opened.
        composerImpl.end(false)
        composerImpl.end(true)
    }
}
