/*
 * Configures and then starts Vert.x at startup. deploy_0 passes the Vert.x supplier from
 * proxykey46, empty consumer-configuration and codec maps, the launch mode and the shutdown
 * context to configureVertx. It then stores the result of forceStart under proxykey83, where later
 * steps can read it from the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");

        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        final io.quarkus.vertx.runtime.VertxRecorder recorder = new io.quarkus.vertx.runtime.VertxRecorder();
        // Both maps stay empty, so no consumer configurations or codecs are supplied.
        final java.util.HashMap consumerConfigurations = new java.util.HashMap();
        final java.util.HashMap codecs = new java.util.HashMap();
        final java.util.function.Supplier vertxSupplier = ((java.util.function.Supplier) context.getValue("proxykey46"));
        final io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode
                .valueOf("NORMAL");
        final io.quarkus.runtime.ShutdownContext shutdownContext = ((io.quarkus.runtime.ShutdownContext) context
                .getValue("io.quarkus.runtime.ShutdownContext"));
        // Configuration runs before forceStart. forceStart reads proxykey46 from the context again
        // instead of reusing vertxSupplier.
        recorder.configureVertx(vertxSupplier, consumerConfigurations, launchMode, shutdownContext,
                codecs);
        context.putValue("proxykey83",
                recorder.forceStart(
                        ((java.util.function.Supplier) context.getValue("proxykey46"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
