/*
 * Wraps one Function0 with a type code so that a single zero-argument function can route it to one
 * of four TopBar helpers: 0 and 1 go to the back and menu actions of TopBarKt$SSTopBar$4, while 2
 * and any other value go to the two new-ticket actions in TopBarKt.
 */
package com.seldetra.core.android.consignment.ui;

import kotlin.jvm.functions.Function0;

public final class ConsignmentLambda0 implements Function0 {
    public final int type;
    public final Function0 function;

    public ConsignmentLambda0(int type, Function0 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return TopBarKt$SSTopBar$4.invokeBackAction(this.function);
            case 1:
                return TopBarKt$SSTopBar$4.invokeMenuAction(this.function);
            case 2:
                return TopBarKt.newTicketFirstActionInvoke(this.function);
            default:
                return TopBarKt.newTicketSecondActionInvoke(this.function);
        }
    }
}
