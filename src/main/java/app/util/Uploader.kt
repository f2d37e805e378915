package app.util

/** An upload whose [flag] marks it as done. */
class Uploader {
    var flag: Boolean = false
}
