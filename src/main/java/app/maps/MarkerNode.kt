package app.maps

import com.google.android.gms.maps.model.Marker

/** A map node that holds one marker. */
class MarkerNode(val marker: Marker)
