/*
 * Staging selects the staging API base URL; any other value selects production.
 */
package config

/** Which Lanvira deployment the SDK talks to. */
enum class Environment {
    Staging,
    Production,
}
