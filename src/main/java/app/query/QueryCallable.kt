package app.query

/** A database query run on call. */
fun interface QueryCallable {
    fun call(): Any?
}
