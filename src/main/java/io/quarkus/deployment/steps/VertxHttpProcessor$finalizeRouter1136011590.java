/*
 * Runs one startup step that completes the HTTP router setup through
 * VertxHttpRecorder.finalizeRouter. deploy names the step and then runs deploy_0. deploy_0 builds
 * a recorder from the static HTTP configs and stores its graceful-shutdown handler in the context.
 * It then gathers the handlers, suppliers, router values and executor that were stored in the
 * StartupContext under proxykey keys. Those keys are the state this step shares with other steps,
 * so every key read here must already be set when the step runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        // The step name is set before any other work, and then the body runs with the fresh empty
        // array from $quarkus$createArray.
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");

        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(final StartupContext context, final Object[] values) {
        final io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        final io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        // The config object read from the static field above is the one wrapped here, so the
        // recorder sees the same runtime HTTP settings through both references.
        final io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(
                httpConfiguration);
        final io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(
                buildTimeConfig, httpConfigurationValue);
        // Stored before it is read back under the same key below; moving this put below that
        // read would hand a null filter to finalizeRouter.
        context.putValue("proxykey108", recorder.createGracefulShutdownHandler());
        final io.quarkus.vertx.http.runtime.HandlerConsumer handlerConsumer = new io.quarkus.vertx.http.runtime.HandlerConsumer();
        // This handler becomes the route consumer that is passed to finalizeRouter as
        // routeConsumer.
        handlerConsumer.setHandler(((io.vertx.core.Handler) (context.getValue("proxykey106"))));
        // The list is sized for exactly one entry, the single SimpleFilter added below.
        final java.util.ArrayList filters = new java.util.ArrayList(
                ((int) (1)));
        simpleFilter.setHandler(((io.vertx.core.Handler) (context.getValue("proxykey37"))));
        // The priority is fixed at 300, and the filter's handler is whatever the context holds
        // under proxykey37.
        simpleFilter.setPriority(((int) (300)));
        filters.add(simpleFilter);
        final io.quarkus.runtime.LiveReloadConfig liveReloadConfig = io.quarkus.runtime.generated.Config.LiveReloadConfig;
        final java.util.Optional emptyOptional = java.util.Optional.empty();
        final io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        final java.util.function.Consumer routeConsumer = handlerConsumer;
        final java.util.List filterList = filters;
        final io.quarkus.arc.runtime.BeanContainer beanContainer = ((io.quarkus.arc.runtime.BeanContainer) context
                .getValue("proxykey91"));
        final java.util.function.Supplier vertxSupplier = ((java.util.function.Supplier) context.getValue("proxykey46"));
        final io.quarkus.runtime.RuntimeValue httpRouterValue = ((io.quarkus.runtime.RuntimeValue) context
                .getValue("proxykey54"));
        final io.quarkus.runtime.RuntimeValue mutinyRouterValue = ((io.quarkus.runtime.RuntimeValue) context
                .getValue("proxykey55"));
        // The mode is resolved by enum name. A name that is not a LaunchMode constant would throw
        // IllegalArgumentException.
        final io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode
                .valueOf("NORMAL");
        final java.util.concurrent.Executor executor = ((java.util.concurrent.Executor) context
                .getValue("proxykey31"));
        final String rootPath = "/";
        final boolean requireBodyHandler = false;
        final io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilter = ((io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context
                .getValue("proxykey108"));
        // The arguments are passed by position, so their order must match finalizeRouter's
        // parameters. The null, the false and the empty Optional here are fixed values.
        recorder.finalizeRouter(
                beanContainer, routeConsumer, filterList,
                vertxSupplier, liveReloadConfig, emptyOptional, httpRouterValue, mutinyRouterValue,
                rootPath, launchMode, requireBodyHandler, null, gracefulShutdownFilter,
                shutdownConfig, executor);
    }

    /**
     * Returns a new empty array on each call, and deploy hands it over as values.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
