/*
 * Holds the configuration roots as public static fields that readConfig fills in one pass.
 * readConfig first builds a SmallRyeConfig for the normal launch mode and makes it the Quarkus
 * config. It then creates each root through ConfigInstantiator, except the build-time datasources
 * root, which is constructed directly. Until readConfig runs every field is null, and a second
 * call replaces every root with a new object.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The configuration roots the startup tasks and the beans read. {@link #readConfig()} fills them
 * from application.properties, the environment and system properties over each root's defaults;
 * it runs before the first task.
 */
public final class Config {
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static HttpConfiguration HttpConfiguration;
    public static LiveReloadConfig LiveReloadConfig;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static LogConfig LogConfig;
    public static ServletRuntimeConfig ServletRuntimeConfig;
    public static ShutdownConfig ShutdownConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static VertxConfiguration VertxConfiguration;

    private Config() {
    }

    public static void readConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();
        // Set before the roots are filled, because ConfigInstantiator reads the registered config.
        QuarkusConfigFactory.setConfig(config);
        // A config resolved before this one was set would shadow it: release it.
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        org.eclipse.microprofile.config.Config registered = resolver.getConfig();
        // Reference comparison: a different config object is released, and if the resolver already
        // returns this one, nothing is released.
        if (registered != config) {
            resolver.releaseConfig(registered);
        }
        // Filled by hand: its deprecated url and driver fields are no config items, and the one
        // value the datasources read of it, metrics.enabled, defaults to false.
        DataSourcesBuildTimeConfig = new DataSourcesBuildTimeConfig();
        // Each root is built from its no-arg constructor reference and has its fields filled from
        // the registered config.
        DataSourcesRuntimeConfig = ConfigInstantiator.handleObject(DataSourcesRuntimeConfig::new);
        DataSourcesJdbcBuildTimeConfig = ConfigInstantiator.handleObject(DataSourcesJdbcBuildTimeConfig::new);
        DataSourcesJdbcRuntimeConfig = ConfigInstantiator.handleObject(DataSourcesJdbcRuntimeConfig::new);
        ConsoleRuntimeConfig = ConfigInstantiator.handleObject(ConsoleRuntimeConfig::new);
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(HttpBuildTimeConfig::new);
        HttpConfiguration = ConfigInstantiator.handleObject(HttpConfiguration::new);
        LiveReloadConfig = ConfigInstantiator.handleObject(LiveReloadConfig::new);
        LogBuildTimeConfig = ConfigInstantiator.handleObject(LogBuildTimeConfig::new);
        LogConfig = ConfigInstantiator.handleObject(LogConfig::new);
        ServletRuntimeConfig = ConfigInstantiator.handleObject(ServletRuntimeConfig::new);
        ShutdownConfig = ConfigInstantiator.handleObject(ShutdownConfig::new);
        ThreadPoolConfig = ConfigInstantiator.handleObject(ThreadPoolConfig::new);
        VertxConfiguration = ConfigInstantiator.handleObject(VertxConfiguration::new);
    }
}
