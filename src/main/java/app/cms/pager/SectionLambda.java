/*
 * Stores the arguments of one HTML text block and, on invoke, hands them with the given Composer
 * to CmsBlockRenderer.renderHtmlText, returning Unit.INSTANCE. Two ints are kept apart: changed
 * feeds the mask, while flags goes through raw as the last argument.
 */
package app.cms.pager;

import app.runtime.ComposeKeys;
import app.runtime.Composer;

import modifier.ModifierSpec;
import text.TextStyle;
import section.SectionState;
import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    /**
     * A Modifier despite the name; it is the first argument to renderHtmlText.
     */
    public final Modifier composer;
    public final String title;
    public final boolean enabled;
    public final TextStyle style;
    public final long duration;
    public final SectionState state;
    public final Function1 onClick;
    public final ModifierSpec modifier;
    public final int changed;
    public final int flags;

    public SectionLambda(Modifier composer,
                         String title,
                         boolean enabled,
                         TextStyle style,
                         long duration,
                         SectionState state,
                         Function1 onClick,
                         ModifierSpec modifier,
                         int changed,
                         int flags) {
        this.composer = composer;
        this.title = title;
        this.enabled = enabled;
        this.style = style;
        this.duration = duration;
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer c = (Composer) scope;
        ((Integer) changed).intValue();
        // The parameter named changed shadows the field, so this.changed is needed to reach the
        // captured value; a captured 4 gives 4 | 1 = 5 before updateChangedFlags.
        int changedMask = ComposeKeys.updateChangedFlags(this.changed | 1);
        CmsBlockRenderer.renderHtmlText(
                this.composer,
                this.title,
                this.enabled,
                this.style,
                this.duration,
                this.state,
                this.onClick,
                this.modifier,
                c,
                changedMask,
                this.flags
        );
        return Unit.INSTANCE;
    }
}
