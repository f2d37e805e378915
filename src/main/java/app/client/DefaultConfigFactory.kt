package app.client

/** The config the integration check flow shows, by [kind]. */
class DefaultConfigFactory(val kind: Int)
