/*
 * Runs the startup step that starts the HTTP server. deploy names the step and runs deploy_0,
 * which builds a VertxHttpRecorder from the static HTTP configs. It then calls startServer with
 * the Vert.x supplier from proxykey46, the shutdown context, the IO-thread supplier from
 * proxykey26, an empty sub-protocol list and three fixed flags. Any Throwable from the body is
 * rethrown unchanged through sneakyThrow, so deploy declares no checked exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");

        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        try {
            final io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
            final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            final io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(
                    httpConfiguration);
            final io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                    buildTimeConfig, httpConfigurationValue);
            // The list stays empty, so startServer receives no sub-protocols.
            final java.util.ArrayList subProtocols = new java.util.ArrayList();
            final java.util.function.Supplier vertxSupplier = ((java.util.function.Supplier) context.getValue("proxykey46"));
            // The shutdown context is stored under its class name rather than a proxykey key.
            final io.quarkus.runtime.ShutdownContext shutdownContext = ((io.quarkus.runtime.ShutdownContext) context
                    .getValue("io.quarkus.runtime.ShutdownContext"));
            final io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode
                    .valueOf("NORMAL");
            final java.util.function.Supplier ioThreadsSupplier = ((java.util.function.Supplier) context.getValue("proxykey26"));
            // The three boolean literals are matched by position to startServer's parameters, so
            // reordering them changes their meaning.
            recorder.startServer(
                    vertxSupplier, shutdownContext, launchMode, ((boolean) (false)), ((boolean) (true)),
                    ioThreadsSupplier, subProtocols, ((boolean) (false)));
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword is only there to satisfy the
            // compiler's flow check.
            throw sneakyThrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so it performs no check at runtime and the
        // original throwable propagates as it is.
        throw (T) throwable;
    }
}
