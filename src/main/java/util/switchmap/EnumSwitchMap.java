/*
 * Builds ordinal-to-case tables for the RequestMethod, SessionCommand and Mode enums while the
 * class is initialized. Each table is sized from the enum's values(), and each store sits in its
 * own try block. The RequestMethod table is published through the public static field.
 */
package util.switchmap;

import mode.Mode;

import request.RequestMethod;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$request$RequestMethod;

    static {
        // Sized by values().length so every ordinal has a slot, and slots left unassigned stay 0.
        int[] methodMap = new int[RequestMethod.values().length];
        // Each store has its own try, so a NoSuchFieldError on one entry is swallowed and leaves
        // that slot 0 while the others are still filled.
        try {
            // Case numbers start at 1, so ordinal 0 maps to 1 and ordinal 1 maps to 2.
            methodMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RequestMethod method = RequestMethod.GET;
            methodMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // SessionCommand ordinals 0 through 10 map to cases 1 through 11, one guarded store each.
        int[] commandMap = new int[SessionCommand.values().length];
        try {
            commandMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            SessionCommand command = SessionCommand.NEW_SESSION;
            commandMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        // Assigned once, after the RequestMethod entries are filled, as a static final field
        // requires.
        $SwitchMap$request$RequestMethod = methodMap;
        // Mode ordinals 0 and 1 map to cases 1 and 2 in the same way.
        int[] modeMap = new int[Mode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
