/*
 * Holds a scroll offset chooser and factories for ConfigBuilder objects. createConfig wires a
 * producer lambda and a consumer lambda into the builder. It also attaches a NamedConfig whose
 * type info carries the reflected ConfigType<T> type, or null if reflection fails.
 * createDefaultConfig passes DefaultConfigFactory(5) as the producer.
 */
package app.compose

import app.attributes.NamedConfig
import app.client.DefaultConfigFactory
import app.plugin.ConfigBuilder
import app.plugin.ConfigType
import app.typeinfo.ConfigTypeInfo
import kotlin.reflect.typeOf

fun coerceScrollOffset(
    scrollDomain: Int,
    scrollTo: Int,
    desiredPosition: Int,
    isTopaxis: Boolean,
): Int =
    when {
        // Branches are tried in order. With scrollDomain 100, scrollTo 30 and desiredPosition 200,
        // the top axis returns 100 and the other axis returns 100 - 30 = 70. With scrollTo 50 and
        // desiredPosition 40, the top axis returns 0 and the other returns -10.
        scrollTo >= desiredPosition -> if (isTopaxis) 0 else desiredPosition - scrollTo
        (if (isTopaxis) desiredPosition - scrollTo > scrollDomain else scrollTo <= scrollDomain
                ) -> if (isTopaxis) scrollDomain else scrollDomain - scrollTo
        (if (isTopaxis) scrollTo > scrollDomain else desiredPosition - scrollTo
                <= scrollDomain
                ) -> if (isTopaxis) desiredPosition - scrollTo else 0
        else -> if (isTopaxis) scrollDomain - scrollTo else scrollDomain
    }

fun <T> createConfig(
    name: String,
    createConfiguration: () -> Any?,
    body: (Any?) -> Unit,
): ConfigBuilder =
    ConfigBuilder().apply {
        serializer = createConfiguration
        deserializer = body
        config =
            NamedConfig(
                name,
                ConfigTypeInfo(ConfigType::class,
                    try {
                        // typeOf can throw when the type cannot be reflected; the config is then
                        // still built, with a null type.
                        typeOf<ConfigType<T>>()
                    } catch(e: Throwable) {
                        null
                    }
                ),
            )
    }

fun createDefaultConfig(name: String, body: (Any?) -> Unit): ConfigBuilder = createConfig<Any?>(name, DefaultConfigFactory(5), body)
