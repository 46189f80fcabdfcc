/*
 * Creates a thread factory for the NORMAL launch mode through a new VertxCoreRecorder and stores
 * it in the StartupContext under "proxykey15", where later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        // Enum valueOf throws IllegalArgumentException for any name that is not a constant.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        context.putValue("proxykey15", recorder.createThreadFactory(launchMode));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = new Object[]{};
        return args;
    }
}
