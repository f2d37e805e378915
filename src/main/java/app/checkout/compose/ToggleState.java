/*
 * Abstract state with a readable and settable active flag and a settable pinned flag.
 */
package app.checkout.compose;

public abstract class ToggleState {

    public abstract boolean isActive();

    public abstract void setActive(boolean active);

    public abstract void setPinned(boolean pinned);
}
