package app.consent

/**
 * One service listed in the consent sheet, under its group.
 */
data class ConsentItem(
    val category: ConsentType,
    val title: String,
    val description: String
)
