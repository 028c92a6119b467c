package client

import config.Environment
import io.lanvira.di.DependencyContainer

/** The SDK client's dependency container and the deployment it talks to. */
class ClientComponent(val container: DependencyContainer, val environment: Environment)
