package app.maps

/** The nodes a map holds (markers and other drawn items), in drawing order. */
class MapState {
    val items = ArrayList<Any>()
}
