package app.checkout.address

/**
 * Switch callback of a consent row that cannot be changed (the consent sheet's essential row,
 * [kind] 6): the essential services always stay on, so a change is ignored.
 */
class ToggleCallback(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }
}
