/*
 * Keeps the runtime config objects in static fields, which stay null until readConfig runs.
 * readConfig installs a new configuration built from the standard sources plus an
 * HttpHostConfigSource, and releases the config that the MicroProfile resolver held. It then fills
 * every field with a fresh object read from the installed configuration.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

/**
 * The config roots the steps read, each filled from its defaults, system properties and
 * application.properties.
 */
public class Config {
    /**
     * volatile, so a thread that reads a field after readConfig has set it sees the finished
     * object and not a partly filled one.
     */
    public static volatile io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static volatile HttpConfiguration HttpConfiguration_2;
    public static volatile HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile ServletRuntimeConfig ServletRuntimeConfig_2;
    public static volatile ShutdownConfig ShutdownConfig;
    public static volatile VertxConfiguration VertxConfiguration;
    public static volatile OptaPlannerRuntimeConfig OptaPlannerRuntimeConfig;

    public static void readConfig() {
        // Installed first, so the objects below are filled from this configuration.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                .withSources(new HttpHostConfigSource(100)).build());
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        resolver.releaseConfig(resolver.getConfig());
        // Each call makes new objects, so running readConfig again replaces every field rather
        // than updating the old objects.
        ThreadPoolConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.ThreadPoolConfig::new);
        HttpConfiguration_2 = ConfigInstantiator.handleObject(HttpConfiguration::new);
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig::new);
        ServletRuntimeConfig_2 = ConfigInstantiator.handleObject(ServletRuntimeConfig::new);
        ShutdownConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.shutdown.ShutdownConfig::new);
        VertxConfiguration = ConfigInstantiator.handleObject(io.quarkus.vertx.core.runtime.config.VertxConfiguration::new);
        OptaPlannerRuntimeConfig = ConfigInstantiator.handleObject(org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig::new);
    }
}
