/*
 * Three marker functions in which drawMarkerFrameAt and drawMarkerFrameWithContent fill in
 * defaults and forward to drawMarkerFrameWithLabel, the only one here that creates a node and
 * pushes properties. Each packs per-argument change information into 3-bit slots of int masks,
 * where slot k occupies bits 3k+1 to 3k+3. Each skips its work when bit 0 is clear, every slot's
 * lowest bit is set and composer.B() is true; otherwise it resolves defaults between composer.T()
 * and composer.q(). drawMarkerFrameWithLabel remembers a Qa.X factory and rebuilds it when any
 * slot reports its doubled value. All three finish by handing the scope from composer.t() an
 * object that holds their arguments.
 */
package app.checkout.compose;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class MapMarkerComposables {
    public static final void drawMarkerFrameAt(Qa.c0_2 markerState, String text, float factor, long anchor,
            long topAnchor, String extraText, boolean enabled, Function1 onClick, Function1 onInfoClick,
            Function1 onInfoClose, Function1 onInfoLongClick, M0.m parentComposer, int changed) {
        M0.p_2 composer = (M0.p_2) parentComposer;
        composer.Z(122922304);
        // Slot 0 gets 4 when composer.g(markerState) is true and 2 otherwise. 0x36db6db0 writes
        // the value 3 into slots 1 to 9, so the skip test below depends only on bit 0 and slot 0.
        int flags = changed | (composer.g(markerState) ? 4 : 2) | 0x36db6db0;
        String usedText;
        Function1 usedOnClick;
        Function1 usedOnInfoClick;
        Function1 usedOnInfoClose;
        Function1 usedOnInfoLongClick;
        // 0x12492493 selects bit 0 plus the lowest bit of each slot, and 306783378 is 0x12492492.
        // A match therefore needs bit 0 clear and every slot's lowest bit set. For example, slot 0
        // holding 4 leaves bit 1 clear and forces the else branch.
        if ((0x12492493 & flags) == 306783378 && composer.B()) {
            // On this path the caller's values are kept for the scope object below, and
            // drawMarkerFrameWithLabel is not called.
            composer.R();
            usedText = text;
            usedOnClick = onClick;
            usedOnInfoClick = onInfoClick;
            usedOnInfoClose = onInfoClose;
            usedOnInfoLongClick = onInfoLongClick;
        } else {
            composer.T();
            // The caller's values survive only when bit 0 of changed is set and composer.z() is
            // false. Otherwise anchor, topAnchor, text, factor, enabled and all four callbacks are
            // replaced, and extraText is kept.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.R();
                usedText = text;
                usedOnClick = onClick;
                usedOnInfoClick = onInfoClick;
                usedOnInfoClose = onInfoClose;
                usedOnInfoLongClick = onInfoLongClick;
            } else {
                // Default anchors and remembered no-op callbacks
                anchor = A8.w_2.a(0.5F, 1.0F);
                topAnchor = A8.w_2.a(0.5F, 0.0F);
                // Each callback is read with composer.L() and is created and stored with i0 only
                // when L returns the M0.l_2.a object. Later passes therefore reuse the same Qa.Y_2
                // instances, created with 1 to 4 in this fixed read order.
                Object rememberedClick = composer.L();
                M0.e0_2 empty = M0.l_2.a;
                if (rememberedClick == empty) {
                    rememberedClick = new Qa.Y_2(1);
                    composer.i0(rememberedClick);
                }
                usedOnClick = (Function1) rememberedClick;
                Object rememberedInfoClick = composer.L();
                if (rememberedInfoClick == empty) {
                    rememberedInfoClick = new Qa.Y_2(2);
                    composer.i0(rememberedInfoClick);
                }
                usedOnInfoClick = (Function1) rememberedInfoClick;
                Object rememberedInfoClose = composer.L();
                if (rememberedInfoClose == empty) {
                    rememberedInfoClose = new Qa.Y_2(3);
                    composer.i0(rememberedInfoClose);
                }
                usedOnInfoClose = (Function1) rememberedInfoClose;
                Object rememberedInfoLongClick = composer.L();
                if (rememberedInfoLongClick == empty) {
                    rememberedInfoLongClick = new Qa.Y_2(4);
                    composer.i0(rememberedInfoLongClick);
                }
                usedOnInfoLongClick = (Function1) rememberedInfoLongClick;
                usedText = "";
                factor = 1.0F;
                enabled = true;
            }
            composer.q();
            // flags & 0x7ffffffe clears bits 0 and 31. changedHigh 14380470 is 0xDB6DB6, which
            // writes 3 into high slots 0 to 7, so drawMarkerFrameWithLabel makes no composer
            // checks for them. defaults 786432 (0xC0000) sets bit 19, which resolves content to
            // null, and leaves bit 1 clear so usedText is passed as given.
            drawMarkerFrameWithLabel(markerState, usedText, factor, anchor, null, topAnchor, null, extraText, enabled,
                    usedOnClick, usedOnInfoClick, usedOnInfoClose, usedOnInfoLongClick, null, composer,
                    flags & 0x7ffffffe, 14380470, 786432);
        }
        // When composer.t() returns null nothing is stored. Otherwise the Qa.a0_2 captures the
        // values actually used, including default anchors, together with the original changed
        // mask.
        M0.p0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new Qa.a0_2(markerState, usedText, factor, anchor, topAnchor, extraText, enabled, usedOnClick,
                    usedOnInfoClick, usedOnInfoClose, usedOnInfoLongClick, changed);
        }
    }

    /**
     * The low mask covers markerState, text, factor, anchor, two false constants, icon, topAnchor,
     * a 0.0F constant and secondaryText in slots 0 to 9. The high mask holds a null, extraText,
     * enabled, 0.0F, the four callbacks, a forced slot and content. In defaults, bit 1 defaults
     * text and bit 19 defaults content.
     */
    public static final void drawMarkerFrameWithLabel(Qa.c0_2 markerState, String text, float factor, long anchor,
            H8.b_2 icon, long topAnchor, String secondaryText, String extraText, boolean enabled, Function1 onClick,
            Function1 onInfoClick, Function1 onInfoClose, Function1 onInfoLongClick, Function3 content,
            M0.m parentComposer, int changed, int changedHigh, int defaults) {
        // These are boxed once and reused by the constant property pushes below.
        Boolean falseValue = false;
        Float zero = 0.0F;
        M0.p_2 composer = (M0.p_2) parentComposer;
        composer.Z(1052021632);
        G5.M_2 applier = composer.a;
        // Bit flags recording which arguments changed since the last composition
        int pendingFlags;
        // A slot is filled by a composer check only when the caller left it zero; a nonzero caller
        // slot is taken as is. For example, changed 0 gives slot 0 the value 4 or 2 from
        // composer.g(markerState).
        if ((changed & 6) == 0) {
            pendingFlags = changed | (composer.g(markerState) ? 4 : 2);
        } else {
            pendingFlags = changed;
        }
        int textDefault = defaults & 2;
        // A defaulted text writes 0x30 (value 3) into slot 1 without consulting the composer.
        if (textDefault != 0) {
            pendingFlags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            pendingFlags |= composer.g(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            pendingFlags |= composer.d(factor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            pendingFlags |= composer.f(anchor) ? 2048 : 1024;
        }
        // Slots 4, 5 and 8 are filled from constants (false, false, 0.0F) rather than from
        // parameters.
        if ((changed & 0x6000) == 0) {
            pendingFlags |= composer.h(false) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            pendingFlags |= composer.h(false) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            pendingFlags |= composer.g(icon) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            pendingFlags |= composer.f(topAnchor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            pendingFlags |= composer.d(0.0F) ? 67108864 : 33554432;
        }
        int lowFlags = (changed & 0x30000000) == 0
                ? pendingFlags | (composer.g(secondaryText) ? 536870912 : 268435456) : pendingFlags;
        int pendingHighFlags;
        // The high mask follows the same rule: each slot is consulted only when the caller's slot
        // is zero.
        if ((changedHigh & 6) == 0) {
            pendingHighFlags = changedHigh | (composer.i(null) ? 4 : 2);
        } else {
            pendingHighFlags = changedHigh;
        }
        if ((changedHigh & 0x30) == 0) {
            pendingHighFlags |= composer.g(extraText) ? 32 : 16;
        }
        if ((changedHigh & 0x180) == 0) {
            pendingHighFlags |= composer.h(enabled) ? 256 : 128;
        }
        if ((changedHigh & 0xc00) == 0) {
            pendingHighFlags |= composer.d(0.0F) ? 2048 : 1024;
        }
        if ((changedHigh & 0x6000) == 0) {
            pendingHighFlags |= composer.i(onClick) ? 16384 : 8192;
        }
        if ((changedHigh & 0x30000) == 0) {
            pendingHighFlags |= composer.i(onInfoClick) ? 131072 : 65536;
        }
        if ((changedHigh & 0x180000) == 0) {
            pendingHighFlags |= composer.i(onInfoClose) ? 1048576 : 524288;
        }
        if ((changedHigh & 0xc00000) == 0) {
            pendingHighFlags |= composer.i(onInfoLongClick) ? 8388608 : 4194304;
        }
        // High slot 8 is always forced to 3 (0x6000000), so it never blocks skipping.
        int highFlags = pendingHighFlags | 0x6000000;
        int contentDefault = defaults & 0x80000;
        // A defaulted content also forces high slot 9 to 3 (0x30000000). Otherwise content is
        // checked only when the caller left that slot zero.
        if (contentDefault != 0) {
            highFlags = pendingHighFlags | 0x36000000;
        } else if ((changedHigh & 0x30000000) == 0) {
            highFlags |= composer.i(content) ? 536870912 : 268435456;
        }
        Function3 usedContent;
        // Both masks must pass the lowest-bit test and composer.B() must be true. For example,
        // onClick reporting 16384 in high slot 4 leaves bit 13 clear and prevents skipping.
        if ((lowFlags & 0x12492493) == 306783378 && (highFlags & 0x12492493) == 306783378 && composer.B()) {
            composer.R();
            usedContent = content;
        } else {
            composer.T();
            String resolvedText;
            Function3 resolvedContent;
            if ((changed & 1) != 0 && !composer.z()) {
                composer.R();
                resolvedText = text;
                resolvedContent = content;
            } else {
                // Defaults resolve text to "" when bit 1 of defaults is set and content to null
                // when bit 19 is set; otherwise the passed values are used.
                resolvedText = textDefault != 0 ? "" : text;
                if (contentDefault != 0) {
                    resolvedContent = null;
                } else {
                    resolvedContent = content;
                }
            }
            composer.q();
            Qa.p_2 typedApplier;
            // typedApplier stays null for any other applier, and that case is rejected further
            // down before any node work.
            if (applier instanceof Qa.p_2) {
                typedApplier = (Qa.p_2) applier;
            } else {
                typedApplier = null;
            }
            androidx.compose.runtime.a_2 parentContext = M0.b_2.i(composer);
            // invalid is true when any slot holds exactly its doubled value (e.g. 32 in bits 4-6
            // for text), or when composer.i reports the applier, null or parentContext. Slot 0
            // consults composer.g(markerState) again only when its value is 0 or has bit 3 set.
            // The | operators evaluate every operand except the call guarded by &&.
            boolean invalid = composer.i(typedApplier) | (lowFlags & 0x70) == 32 | (lowFlags & 0x380) == 256
                    | (lowFlags & 0x1c00) == 2048 | (lowFlags & 0xe000) == 16384 | (0x70000 & lowFlags) == 131072
                    | (0x380000 & lowFlags) == 1048576 | (0x1c00000 & lowFlags) == 8388608
                    | ((lowFlags & 0xe ^ 6) > 4 && composer.g(markerState) || (lowFlags & 6) == 4)
                    | (0xe000000 & lowFlags) == 67108864 | (0x70000000 & lowFlags) == 536870912
                    | (highFlags & 0x70) == 32 | (highFlags & 0x380) == 256 | (highFlags & 0x1c00) == 2048
                    | composer.i(null) | composer.i(parentContext) | (highFlags & 0xe000) == 16384
                    | (0x70000 & highFlags) == 131072 | (0x380000 & highFlags) == 1048576
                    | (0x1c00000 & highFlags) == 8388608 | (0xe000000 & highFlags) == 67108864
                    | (highFlags & 0x70000000) == 536870912;
            // When invalid is true or L returns M0.l_2.a, a new factory is built and stored with
            // i0. Otherwise the remembered one is reused, and both branches set usedContent and
            // rememberedText identically.
            Object remembered = composer.L();
            Object nodeFactoryValue;
            String rememberedText;
            if (!invalid && remembered != M0.l_2.a) {
                usedContent = resolvedContent;
                nodeFactoryValue = remembered;
                rememberedText = resolvedText;
            } else {
                usedContent = resolvedContent;
                rememberedText = resolvedText;
                // Qa.X receives the values in use now, so a reused factory has not been given
                // later changes to these arguments.
                nodeFactoryValue = new Qa.X(typedApplier, parentContext, markerState, onClick, onInfoClick, onInfoClose,
                        onInfoLongClick, usedContent, rememberedText, factor, anchor, icon, topAnchor, secondaryText,
                        extraText, enabled);
                composer.i0(nodeFactoryValue);
            }
            Function0 nodeFactory = (Function0) nodeFactoryValue;
            // text is reassigned so the scope object captures the resolved value, e.g. "" when bit
            // 1 of defaults is set.
            text = rememberedText;
            // The code below requires a Qa.p_2 applier; otherwise M0.b_2.g() runs, and if it
            // returns, throw null raises a NullPointerException.
            if (!(applier instanceof Qa.p_2)) {
                M0.b_2.g();
                throw null;
            }
            // Create or reuse the marker node, then push every property into it
            composer.S(null, 125, 1, null);
            composer.q = true;
            // When composer.O is true the factory goes to composer.l; otherwise l0 is called and
            // the factory is not used.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            // Each push pairs one value with a Bd.P_2 whose first argument is different for each
            // property. Ids 21-26 cover the callbacks, content and a null, and ids 8-20 cover the
            // rest. text is not pushed: it reaches the node only through the factory.
            M0.b_2.l(composer, onClick, new Bd.P_2(21, (byte) 0));
            M0.b_2.l(composer, onInfoClick, new Bd.P_2(22, (byte) 0));
            M0.b_2.l(composer, onInfoClose, new Bd.P_2(23, (byte) 0));
            M0.b_2.l(composer, onInfoLongClick, new Bd.P_2(24, (byte) 0));
            M0.b_2.l(composer, usedContent, new Bd.P_2(25, (byte) 0));
            M0.b_2.l(composer, null, new Bd.P_2(26, (byte) 0));
            M0.b_2.l(composer, factor, new Bd.P_2(8, (byte) 0));
            M0.b_2.l(composer, new f1.b_2(anchor), new Bd.P_2(9, (byte) 0));
            M0.b_2.l(composer, falseValue, new Bd.P_2(10, (byte) 0));
            M0.b_2.l(composer, falseValue, new Bd.P_2(11, (byte) 0));
            M0.b_2.l(composer, icon, new Bd.P_2(12, (byte) 0));
            M0.b_2.l(composer, new f1.b_2(topAnchor), new Bd.P_2(13, (byte) 0));
            // The position is read from markerState.a on every pass that is not skipped and cast
            // to LatLng.
            M0.b_2.l(composer, (LatLng) ((M0.P0_2) markerState.a).getValue(), new Bd.P_2(14, (byte) 0));
            M0.b_2.l(composer, zero, new Bd.P_2(15, (byte) 0));
            M0.b_2.l(composer, secondaryText, new Bd.P_2(16, (byte) 0));
            M0.b_2.l(composer, null, new Bd.P_2(17, (byte) 0));
            M0.b_2.l(composer, extraText, new Bd.P_2(18, (byte) 0));
            M0.b_2.l(composer, enabled, new Bd.P_2(19, (byte) 0));
            M0.b_2.l(composer, zero, new Bd.P_2(20, (byte) 0));
            composer.p(true);
        }
        // Qa.W_2 captures the original changed, changedHigh and defaults, not the masks computed
        // above.
        M0.p0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new Qa.W_2(markerState, text, factor, anchor, icon, topAnchor, secondaryText, extraText, enabled,
                    onClick, onInfoClick, onInfoClose, onInfoLongClick, usedContent, changed, changedHigh, defaults);
        }
    }

    /**
     * Takes icon, secondaryText and content instead of text. When defaults apply, it replaces
     * onClick, onInfoClose and onInfoLongClick, but onInfoClick is forwarded as given.
     */
    public static final void drawMarkerFrameWithContent(Qa.c0_2 markerState, float factor, long anchor, H8.b_2 icon,
            long topAnchor, String secondaryText, String extraText, boolean enabled, Function1 onClick,
            Function1 onInfoClick, Function1 onInfoClose, Function1 onInfoLongClick, Function3 content,
            M0.m parentComposer, int changed) {
        M0.p_2 composer = (M0.p_2) parentComposer;
        composer.Z(432328740);
        // Only markerState (slot 0), icon (slot 5) and secondaryText (slot 8) are checked. 0x6db0,
        // 0xd80000 and 0x30000000 write 3 into slots 1-4, 6, 7 and 9.
        int flags = changed | (composer.g(markerState) ? 4 : 2) | 0x6db0 | (composer.g(icon) ? 131072 : 65536)
                | 0xd80000 | (composer.g(secondaryText) ? 67108864 : 33554432) | 0x30000000;
        // In the high mask only extraText (slot 0) and onInfoClick (slot 4) are checked, and
        // 0xc00db0 and 0x1b0000 fill slots 1-3 and 5-7.
        int highFlags = (composer.g(extraText) ? 4 : 2) | 0xc00db0 | (composer.i(onInfoClick) ? 16384 : 8192)
                | 0x1b0000;
        Function1 usedOnClick;
        Function1 usedOnInfoClose;
        Function1 usedOnInfoLongClick;
        // The high test compares 0x492493 against 0x492492, so it covers bit 0 and high slots 0 to
        // 7 only.
        if ((0x12492493 & flags) == 306783378 && (0x492493 & highFlags) == 4793490 && composer.B()) {
            composer.R();
            usedOnClick = onClick;
            usedOnInfoClose = onInfoClose;
            usedOnInfoLongClick = onInfoLongClick;
        } else {
            composer.T();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.R();
                usedOnClick = onClick;
                usedOnInfoClose = onInfoClose;
                usedOnInfoLongClick = onInfoLongClick;
            } else {
                // Default anchors and remembered no-op callbacks
                anchor = A8.w_2.a(0.5F, 1.0F);
                topAnchor = A8.w_2.a(0.5F, 0.0F);
                // As in drawMarkerFrameAt, each default is created only when L returns M0.l_2.a:
                // first Ad.b_2(28), then Ad.b_2(29), then Qa.Y_2(0).
                Object rememberedClick = composer.L();
                M0.e0_2 empty = M0.l_2.a;
                if (rememberedClick == empty) {
                    rememberedClick = new Ad.b_2(28);
                    composer.i0(rememberedClick);
                }
                usedOnClick = (Function1) rememberedClick;
                Object rememberedInfoClose = composer.L();
                if (rememberedInfoClose == empty) {
                    rememberedInfoClose = new Ad.b_2(29);
                    composer.i0(rememberedInfoClose);
                }
                usedOnInfoClose = (Function1) rememberedInfoClose;
                Object rememberedInfoLongClick = composer.L();
                if (rememberedInfoLongClick == empty) {
                    rememberedInfoLongClick = new Qa.Y_2(0);
                    composer.i0(rememberedInfoLongClick);
                }
                usedOnInfoLongClick = (Function1) rememberedInfoLongClick;
                enabled = true;
                factor = 1.0F;
            }
            composer.q();
            // Shifting by 3 moves every slot up one position to match drawMarkerFrameWithLabel's
            // order. For example, icon's 131072 in slot 5 becomes 1048576 in slot 6, and
            // secondaryText's 67108864 becomes 536870912 in slot 9.
            int shiftedFlags = flags << 3;
            int shiftedHighFlags = highFlags << 3;
            // text is passed as null with defaults 262146 (0x40002). Its bit 1 makes
            // drawMarkerFrameWithLabel resolve text to "", and bit 19 is clear, so content is
            // kept.
            drawMarkerFrameWithLabel(markerState, null, factor, anchor, icon, topAnchor, secondaryText, extraText,
                    enabled, usedOnClick, onInfoClick, usedOnInfoClose, usedOnInfoLongClick, content, composer,
                    flags & 0xe | 0x36d80 | shiftedFlags & 0x380000 | 0x6c00000 | shiftedFlags & 0x70000000,
                    shiftedHighFlags & 0x70000 | (shiftedHighFlags & 0x70 | 0x6d86) | 0x30d80000, 262146);
        }
        M0.p0_2 scope = composer.t();
        if (scope != null) {
            // The Qa.Z_2 captures the resolved callbacks except onInfoClick, which is stored as
            // passed, together with the original changed mask.
            scope.d = new Qa.Z_2(markerState, factor, anchor, icon, topAnchor, secondaryText, extraText, enabled,
                    usedOnClick, onInfoClick, usedOnInfoClose, usedOnInfoLongClick, content, changed);
        }
    }
}
