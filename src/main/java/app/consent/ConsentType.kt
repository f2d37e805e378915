package app.consent

/**
 * The groups a consent choice is made for.
 */
enum class ConsentType {
    ESSENTIAL,
    FUNCTIONAL,
    MARKETING
}
