/*
 * Starts the servlet container at boot. It wraps the generated HTTP configuration in a
 * RuntimeValue for a new recorder, then gathers the shutdown context, an executor and a deployment
 * manager from the StartupContext and stores the result of startUndertow under "proxykey106". The
 * deployment manager is read under "proxykey104", which the UndertowBuildStep build task writes,
 * so that task has to run before this one. Any throwable from the body is rethrown unchecked.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot761526869 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            HttpConfiguration httpConfiguration = Config.HttpConfiguration;
            RuntimeValue runtimeValue = new RuntimeValue(httpConfiguration);
            UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(runtimeValue);
            // Passed to startUndertow empty; nothing is added to it in this task.
            ArrayList list = new ArrayList();
            ServletRuntimeConfig servletRuntimeConfig = Config.ServletRuntimeConfig;
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object executorService = context.getValue("proxykey31");
            // Written by the build task's bootServletContainer call, so that call must already
            // have run.
            Object deploymentManager = context.getValue("proxykey104");
            context.putValue("proxykey106", recorder.startUndertow((ShutdownContext) shutdownContext, (ExecutorService) executorService, (DeploymentManager) deploymentManager, (List) list, servletRuntimeConfig));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that the
            // catch block ends here.
            throw sneakyThrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[]{};
        return args;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
