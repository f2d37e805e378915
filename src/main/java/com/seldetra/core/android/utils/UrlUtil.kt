/*
 * Fills a URL template's {name} placeholders from a map, URL-encoding each non-empty value, then
 * strips every placeholder left unfilled together with its key and separator.
 * configureLoyaltyLinkFromTemplate reads the user's values from UserStore and hands them to
 * buildUrl.
 */
package com.seldetra.core.android.utils

import java.net.URLEncoder

val templateLink: String = "https://mysunbit.com/register?email={email}&firstname={firstname}&new_param={new_param}&lastname={lastname}&loyalty_number={loyalty_number}"
val params: Map<String, String?> = mapOf("email" to "test@example.com", "lastname" to null, "loyalty_number" to "123456")
val params2: Map<String, String?> = mapOf("email" to "test@example.com", "lastname" to null, "new_param" to "test", "loyalty_number" to "123456")

fun buildUrl(template: String, params: Map<String, String?>): String {
    var url = template

    val placeholderRegex = """\{([^}]+)\}""".toRegex()

    for ((key, value) in params) {
        val placeholder = "{$key}"

        // Null or empty values are skipped, so their placeholders survive for the cleanup pass
        // below.
        if (!value.isNullOrEmpty()) {
            url = url.replace(placeholder, URLEncoder.encode(value, "UTF-8"))
        }
    }

    // Drop any placeholders that no parameter filled in, with their key. The "&key=" form is tried
    // first so the preceding separator goes with the pair; "key={key}&" covers a pair that opens the query.
    placeholderRegex.findAll(url).forEach { match ->
        val placeholder = match.value
        // With templateLink and params, firstname and new_param are missing and lastname is null,
        // so their pairs are dropped and the query ends as
        // email=test%40example.com&loyalty_number=123456.
        val name = match.groupValues[1]
        url = url
            .replace("&$name=$placeholder", "")
            .replace("$name=$placeholder&", "")
            .replace("$name=$placeholder", "")
            .replace("&$placeholder", "")
            .replace("$placeholder&", "")
            .replace(placeholder, "")
    }

    return url
}

fun configureLoyaltyLinkFromTemplate(templateLink: String): String {
    val userEmail = UserStore.getUserEmail()
    val userFirstName = UserStore.getUserFirstName()
    val userLastName = UserStore.getUserLastName()
    // The UID is what gets sent as the loyalty_number value.
    val userLoyaltyNumber = UserStore.getUserUID()

    val params = mapOf(
        "email" to userEmail,
        "firstname" to userFirstName,
        "lastname" to userLastName,
        "loyalty_number" to userLoyaltyNumber
    )

    return buildUrl(templateLink, params)
}
