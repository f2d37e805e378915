package app.consent

/**
 * The two tabs of the consent sheet: choices by group or by single service.
 */
enum class ConsentMode {
    CATEGORIES,
    SERVICES
}
