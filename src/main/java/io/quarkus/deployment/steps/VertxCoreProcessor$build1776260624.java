/*
 * Configures Vert.x for the NORMAL launch mode from the generated Vert.x configuration, a shutdown
 * context and the executor stored under "proxykey31". It then publishes the configured result and
 * two suppliers from the same recorder under "proxykey46", "proxykey47" and "proxykey48". Unlike
 * the Undertow tasks, it has no catch block, so only unchecked exceptions can leave deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        // Handed to configureVertx empty.
        ArrayList list = new ArrayList();
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executorService = context.getValue("proxykey31");
        context.putValue("proxykey46", recorder.configureVertx(vertxConfiguration, launchMode, (ShutdownContext) shutdownContext, (List) list, (ExecutorService) executorService));
        // Both suppliers come from the recorder after configureVertx has run on it, so this order
        // of calls has to be kept.
        context.putValue("proxykey47", recorder.mainSupplier());
        context.putValue("proxykey48", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[]{};
        return args;
    }
}
