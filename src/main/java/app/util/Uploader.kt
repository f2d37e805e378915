package app.util

/** An upload whose [done] flag marks it as done. */
class Uploader {
    var done: Boolean = false
}
