/*
 * Builds the servlet deployment. A new recorder receives the sets of static files and directories,
 * creates the deployment info and stores it under "proxykey99". It then registers a filter, its
 * servlet-name mappings, RESTEasy init parameters, a servlet extension and a listener on that same
 * deployment. bootServletContainer runs last, after every registration, and its result goes under
 * "proxykey104", which the UndertowBuildStep boot task reads as its deployment manager. The
 * shutdown context and bean container are each read once and reused by the later calls, and any
 * throwable from the body is rethrown unchecked through sneakyThrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.undertow.runtime.UndertowHandlersConfServletExtension;
import io.undertow.servlet.ServletExtension;

import java.util.HashSet;
import java.util.Set;

import javax.servlet.DispatcherType;

public class UndertowBuildStep$build767851419 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // The step name is set before deploy_0 starts, so it is already in place for every call
        // the step makes.
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * Steps run in a fixed order because each later call works on the deployment info stored by
     * createDeployment, and the container is booted only after all registrations.
     */
    public void deploy_0(StartupContext context, Object[] args) {
        try {
            // Built with no argument, unlike the boot task, which wraps the HTTP configuration in
            // its RuntimeValue.
            RuntimeValue runtimeValue = new RuntimeValue();
            UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(runtimeValue);
            // Each entry is a path relative to the web root with no leading slash. The set is
            // handed to createDeployment together with the directory set, so adding or renaming a
            // static asset means changing both this list and, for a new folder, the directory set.
            HashSet knownFiles = new HashSet();
            knownFiles.add("static/js/2.7624a5c2.chunk.js.LICENSE.txt");
            knownFiles.add("static/media/overpass-bold-italic.c0b5bb3c.woff");
            knownFiles.add("static/media/pfbg_768@2x.0099dea3.jpg");
            knownFiles.add("static/media/overpass-heavy.196bf61d.ttf");
            knownFiles.add("static/media/pficon.f907e666.ttf");
            knownFiles.add("static/media/fa-solid-900.80c404ff.ttf");
            knownFiles.add("static/media/overpass-semibold-italic.4e4b8fd4.ttf");
            knownFiles.add("service-worker.js");
            knownFiles.add("static/media/overpass-extralight.7a42efd1.ttf");
            knownFiles.add("static/media/overpass-thin.94f49172.woff");
            knownFiles.add("static/media/overpass-italic.6a8cb294.eot");
            knownFiles.add("static/media/overpass-mono-bold.75f6145e.woff");
            knownFiles.add("static/media/overpass-light-italic.df98f835.ttf");
            knownFiles.add("static/media/background-filter.2a736c5d.svg");
            knownFiles.add("static/media/overpass-bold.d031db25.woff2");
            knownFiles.add("static/media/fa-solid-900.27603739.svg");
            knownFiles.add("static/media/overpass-mono-regular.96c8503e.eot");
            knownFiles.add("precache-manifest.39c6763e67dcfc0e7ca9a0d6fc5903b2.js");
            knownFiles.add("static/media/overpass-extrabold-italic.cd4ba352.woff2");
            knownFiles.add("if_big_house-home_2222740.png");
            knownFiles.add("asset-manifest.json");
            knownFiles.add("static/media/overpass-bold-italic.a3014aca.woff2");
            knownFiles.add("static/media/RedHatDisplay-Medium.3efbce15.woff");
            knownFiles.add("static/media/overpass-regular.f3dbad81.ttf");
            knownFiles.add("static/media/RedHatDisplay-Regular.b7abb289.eot");
            knownFiles.add("static/media/RedHatDisplay-Medium.ef579f02.eot");
            knownFiles.add("static/media/overpass-light.f3914c0c.ttf");
            knownFiles.add("static/css/2.89a56f3b.chunk.css");
            knownFiles.add("static/media/RedHatText-Medium.24cf08a2.woff");
            knownFiles.add("static/media/overpass-mono-light.326c58fb.eot");
            knownFiles.add("static/media/overpass-semibold-italic.d91e16a1.woff2");
            knownFiles.add("static/media/RedHatDisplay-Bold.0743d535.eot");
            knownFiles.add("static/media/overpass-extralight-italic.85914371.woff2");
            knownFiles.add("static/media/overpass-mono-semibold.404c69d4.woff");
            knownFiles.add("static/media/overpass-thin.964a9d1d.eot");
            knownFiles.add("static/media/overpass-mono-light.3be32ac5.ttf");
            knownFiles.add("static/media/pfbg_992@2x.1423e11e.jpg");
            knownFiles.add("static/media/pficon.4f40e753.eot");
            knownFiles.add("static/media/RedHatText-Regular.1fe9936f.eot");
            knownFiles.add("static/css/2.89a56f3b.chunk.css.map");
            knownFiles.add("static/media/overpass-semibold-italic.73eb8e6d.eot");
            knownFiles.add("static/css/main.da27e9ba.chunk.css");
            knownFiles.add("static/media/overpass-italic.5f705c0e.ttf");
            knownFiles.add("static/media/overpass-heavy.7fe4082d.eot");
            knownFiles.add("static/media/overpass-mono-regular.88c46de6.ttf");
            knownFiles.add("static/media/pfbg_768.c9839717.jpg");
            knownFiles.add("static/media/overpass-heavy.33b983b6.woff2");
            knownFiles.add("static/media/overpass-mono-semibold.3eade9d0.ttf");
            knownFiles.add("static/media/overpass-extrabold-italic.83caef4a.woff");
            knownFiles.add("static/media/overpass-extralight.453031be.eot");
            knownFiles.add("static/media/overpass-regular.02d9e0ef.woff2");
            knownFiles.add("static/media/overpass-mono-bold.433b5c73.eot");
            knownFiles.add("static/media/overpass-heavy-italic.9a846a97.woff");
            knownFiles.add("static/media/fa-solid-900.5dc01cfc.woff2");
            knownFiles.add("static/media/overpass-bold-italic.ad84fcd4.eot");
            knownFiles.add("static/media/overpass-extralight.86fd9ea3.woff");
            knownFiles.add("static/media/overpass-italic.f45ba39e.woff2");
            knownFiles.add("static/media/overpass-extrabold.5174bc0e.ttf");
            knownFiles.add("static/media/pfbg_576@2x.b48e77bc.jpg");
            knownFiles.add("static/media/overpass-light-italic.5b90b726.woff");
            knownFiles.add("static/media/overpass-semibold-italic.e244fb96.woff");
            knownFiles.add("static/media/overpass-thin.69bb205a.ttf");
            knownFiles.add("static/media/overpass-light-italic.6715ec5e.woff2");
            knownFiles.add("static/media/overpass-heavy-italic.fc408a5c.ttf");
            knownFiles.add("static/media/overpass-extrabold.b184d3d7.eot");
            knownFiles.add("static/media/overpass-italic.0010a44b.woff");
            knownFiles.add("static/js/runtime-main.c7df7055.js.map");
            knownFiles.add("static/media/overpass-light.b065f905.eot");
            knownFiles.add("static/media/overpass-semibold.5ee7acc2.eot");
            knownFiles.add("static/media/pficon.7382cd2e.woff2");
            knownFiles.add("static/media/pficon.f45433f4.svg");
            knownFiles.add("static/media/RedHatDisplay-Regular.c3950820.woff");
            knownFiles.add("static/js/main.50e1ed34.chunk.js");
            knownFiles.add("static/media/overpass-extralight-italic.07d68df8.ttf");
            knownFiles.add("static/media/pficon.efcb4963.woff");
            knownFiles.add("if_big_house-home_2222740_shadow.png");
            knownFiles.add("static/css/main.da27e9ba.chunk.css.map");
            knownFiles.add("index.html");
            knownFiles.add("static/media/overpass-light-italic.14564a08.eot");
            knownFiles.add("static/media/overpass-bold-italic.a7525e62.ttf");
            knownFiles.add("static/js/2.7624a5c2.chunk.js");
            knownFiles.add("static/media/pfbg_576.85341a9c.jpg");
            knownFiles.add("static/media/overpass-heavy.42aa590b.woff");
            knownFiles.add("static/media/overpass-extrabold-italic.1120bb04.ttf");
            knownFiles.add("static/media/overpass-semibold.aabbde80.ttf");
            knownFiles.add("static/media/fa-solid-900.2e302fa4.eot");
            knownFiles.add("static/media/RedHatText-Regular.4e6142a1.woff");
            knownFiles.add("static/media/overpass-mono-bold.525102cd.ttf");
            knownFiles.add("static/media/overpass-mono-semibold.b430c0bc.eot");
            knownFiles.add("static/media/pfbg_2000.4f598944.jpg");
            knownFiles.add("static/media/RedHatText-Medium.8c35089c.eot");
            knownFiles.add("static/media/overpass-light.c97e1959.woff2");
            knownFiles.add("static/js/2.7624a5c2.chunk.js.map");
            knownFiles.add("static/media/overpass-thin-italic.16380cc4.woff2");
            knownFiles.add("static/media/RedHatDisplay-Bold.7f65e7c7.woff");
            knownFiles.add("static/media/overpass-extrabold-italic.0e4f5b12.eot");
            knownFiles.add("static/media/overpass-extralight.c5791995.woff2");
            knownFiles.add("static/media/overpass-mono-regular.cf00f67f.woff");
            knownFiles.add("static/media/fa-solid-900.a8eedaad.woff");
            knownFiles.add("static/media/overpass-extralight-italic.b4ac9dd8.woff");
            knownFiles.add("static/media/overpass-heavy-italic.77a29c6c.woff2");
            knownFiles.add("favicon.ico");
            knownFiles.add("static/js/runtime-main.c7df7055.js");
            knownFiles.add("static/media/overpass-extrabold.6e768ba3.woff2");
            knownFiles.add("static/media/overpass-thin.8c022f6d.woff2");
            knownFiles.add("assets/images/optaPlannerLogoDarkBackground200px.png");
            knownFiles.add("static/media/overpass-thin-italic.2ad7b693.ttf");
            knownFiles.add("static/media/overpass-regular.7b93997b.woff");
            knownFiles.add("static/media/overpass-mono-regular.052fe015.woff2");
            knownFiles.add("static/media/pfbg_1200.04bbcd23.jpg");
            knownFiles.add("static/media/overpass-regular.7053cc87.eot");
            knownFiles.add("static/media/overpass-extrabold.1168ce1e.woff");
            knownFiles.add("static/media/overpass-mono-bold.6cb4a77b.woff2");
            knownFiles.add("static/media/overpass-semibold.ec228a39.woff");
            knownFiles.add("static/js/main.50e1ed34.chunk.js.map");
            knownFiles.add("static/media/overpass-mono-light.d34d136b.woff2");
            knownFiles.add("static/media/overpass-semibold.ca834120.woff2");
            knownFiles.add("static/media/overpass-thin-italic.a452cd38.eot");
            knownFiles.add("static/media/overpass-light.3875601d.woff");
            knownFiles.add("static/media/overpass-thin-italic.849bc426.woff");
            knownFiles.add("static/media/overpass-mono-semibold.b199b8f9.woff2");
            knownFiles.add("static/media/overpass-bold.1be69fa3.eot");
            knownFiles.add("static/media/overpass-extralight-italic.5a7110dd.eot");
            knownFiles.add("manifest.json");
            knownFiles.add("static/media/overpass-heavy-italic.e171c10c.eot");
            knownFiles.add("static/media/overpass-bold.03f13d81.ttf");
            knownFiles.add("static/media/overpass-mono-light.773ec666.woff");
            knownFiles.add("static/media/overpass-bold.c6179bc8.woff");
            // Holds every directory that appears in the file paths above, including the parent
            // folders: for example "static/media/..." needs both "static" and "static/media".
            HashSet knownDirectories = new HashSet();
            // The empty string stands for the web root, where files such as "index.html" and
            // "favicon.ico" sit.
            knownDirectories.add("");
            knownDirectories.add("static/js");
            knownDirectories.add("static");
            knownDirectories.add("assets");
            knownDirectories.add("assets/images");
            knownDirectories.add("static/media");
            knownDirectories.add("static/css");
            // Enum valueOf throws IllegalArgumentException if the name does not match a constant;
            // the same launch mode is passed to both createDeployment and bootServletContainer.
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            // Read once and reused at the end of the method by bootServletContainer.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            // The created deployment is stored in the context rather than kept only in a local
            // variable, so the following lines and any later task can fetch it under "proxykey99".
            // The two sets, the launch mode and the shutdown context are passed with the "/" and
            // "UTF-8" strings and fixed boolean and null arguments.
            context.putValue("proxykey99", recorder.createDeployment("test", (Set) knownFiles, (Set) knownDirectories, launchMode, (ShutdownContext) shutdownContext, "/", "UTF-8", null, null, true, null, false));
            // Read back as an Object; every later call casts it to RuntimeValue, so a different
            // type under this key would fail with ClassCastException.
            Object deploymentInfo = context.getValue("proxykey99");
            // Loaded through the thread context class loader and initialized at once (second
            // argument true); a missing class throws ClassNotFoundException, which the catch block
            // rethrows unchanged.
            Class filterClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true, Thread.currentThread().getContextClassLoader());
            // The same bean container is used by registerFilter, registerListener and
            // bootServletContainer.
            Object beanContainer = context.getValue("proxykey91");
            // The filter is registered under the name "javax.ws.rs.core.Application"; the three
            // mapping calls below must use exactly this name to refer to it. Its result is kept
            // under "proxykey101".
            context.putValue("proxykey101", recorder.registerFilter((RuntimeValue) deploymentInfo, "javax.ws.rs.core.Application", filterClass, true, (BeanContainer) beanContainer, null));
            // Maps the filter to the servlet named "default" once per dispatcher type; only
            // REQUEST, FORWARD and INCLUDE get a mapping, so ERROR and ASYNC dispatches are not
            // routed through it.
            DispatcherType requestType = DispatcherType.valueOf("REQUEST");
            recorder.addFilterServletNameMapping((RuntimeValue) deploymentInfo, "javax.ws.rs.core.Application", "default", requestType);
            // Second mapping, same filter and servlet name, for forwarded requests.
            DispatcherType forwardType = DispatcherType.valueOf("FORWARD");
            recorder.addFilterServletNameMapping((RuntimeValue) deploymentInfo, "javax.ws.rs.core.Application", "default", forwardType);
            // Third mapping, for included requests.
            DispatcherType includeType = DispatcherType.valueOf("INCLUDE");
            recorder.addFilterServletNameMapping((RuntimeValue) deploymentInfo, "javax.ws.rs.core.Application", "default", includeType);
            // These init parameters look the deployment up again under "proxykey99", the same key
            // read into deploymentInfo, with nothing written to that key in between.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey99"), "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            // The whole provider list is one comma-separated string; adding a provider means
            // appending another fully qualified class name with a comma and no spaces.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey99"), "resteasy.providers", "org.jboss.resteasy.plugins.providers.sse.SseEventProvider,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.DefaultNumberWriter,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.DefaultBooleanWriter,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.InputStreamProvider");
            // Resource classes are given the same way, as one comma-separated string of class
            // names.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey99"), "resteasy.scanned.resources", "org.bravotia.vehiclerouting.plugin.rest.DemoResource,org.bravotia.vehiclerouting.plugin.rest.ServerInfoResource,org.bravotia.vehiclerouting.plugin.rest.VehicleResource,org.bravotia.vehiclerouting.plugin.rest.DataSetDownloadResource,org.bravotia.vehiclerouting.plugin.rest.ClearResource,org.bravotia.vehiclerouting.plugin.rest.RouteEventResource,org.bravotia.vehiclerouting.plugin.rest.LocationResource");
            // Passed as the string "false", not a boolean, since every init parameter value here
            // is a String.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey99"), "resteasy.use.builtin.providers", "false");
            // The prefix "/" matches the "/" string passed to createDeployment above.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey99"), "resteasy.servlet.mapping.prefix", "/");
            // Lists the exception class by name as a single string.
            recorder.addServletInitParameter((RuntimeValue) context.getValue("proxykey99"), "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");
            // Created here with its no-argument constructor and then added to the deployment.
            UndertowHandlersConfServletExtension extension = new UndertowHandlersConfServletExtension();
            recorder.addServletExtension((RuntimeValue) context.getValue("proxykey99"), (ServletExtension) extension);
            // Loaded and initialized the same way as the filter class, so a missing class also
            // ends in the catch block.
            Class listenerClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true, Thread.currentThread().getContextClassLoader());
            // Registered before bootServletContainer so the listener is part of the deployment
            // when the container starts.
            recorder.registerListener((RuntimeValue) deploymentInfo, listenerClass, (BeanContainer) beanContainer);
            // Must stay the last call: booting before the filter, mappings, parameters, extension
            // and listener are added would start a container without them. The boot task depends
            // on the value stored under "proxykey104" here.
            context.putValue("proxykey104", recorder.bootServletContainer((RuntimeValue) deploymentInfo, (BeanContainer) beanContainer, launchMode, (ShutdownContext) shutdownContext));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only marks the end of the catch block for
            // the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a new zero-length array on each call; deploy_0 receives it as args.
     */
    public Object[] $quarkus$createArray() {
        Object[] args = new Object[]{};
        return args;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as it
        // is, with its own type and stack trace.
        throw (T) throwable;
    }
}
