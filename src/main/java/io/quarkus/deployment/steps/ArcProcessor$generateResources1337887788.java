/*
 * Starts the Arc container and then a bean container over it, storing each result in the startup
 * context. deploy_0 reads the shutdown context and the value under proxykey65 and writes
 * proxykey89 and then proxykey91, in that order, since the second call reads the first result
 * back. Any throwable from either call, checked or not, leaves through sneakyThrow unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class ArcProcessor$generateResources1337887788
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        try {
            ArcRecorder arcRecorder = new ArcRecorder();
            // The shutdown context is read from the startup context and passed in; this must run
            // before the bean container below reads "proxykey89".
            startupContext.putValue("proxykey89", arcRecorder.initContainer(((ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext")), null));
            // A one-element list holds the proxykey65 value; initBeanContainer takes it together
            // with the container just stored.
            ArrayList arrayList = new ArrayList(1);
            arrayList.add(startupContext.getValue("proxykey65"));
            startupContext.putValue("proxykey91", arcRecorder.initBeanContainer(((ArcContainer)startupContext.getValue("proxykey89")), arrayList));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only satisfies Java's flow rules; the
            // caller gets the original throwable, not a RuntimeException wrapper.
            throw sneakyThrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
