/*
 * Starts the application in one fixed sequence: configuration first, then logging, then the
 * startup tasks and recorders. Each step reads from and writes to a single StartupContext under
 * string keys. Between tasks it registers bean suppliers with ArcRecorder, so the synthetic beans
 * of Default_ComponentsProvider can be created. It also forces the SessionFactory once the
 * datasource supplier is registered. The StartupContext is kept in a field and closed by doStop,
 * or at once if any step throws.
 */
package io.quarkus.runner;

import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceBeans109901991;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceSupportBean1786202856;
import io.quarkus.deployment.steps.ArcProcessor$generateResources1337887788;
import io.quarkus.deployment.steps.HibernateOrmCdiProcessor$generateDataSourceBeans560149093;
import io.quarkus.deployment.steps.UndertowBuildStep$boot761526869;
import io.quarkus.deployment.steps.UndertowBuildStep$build767851419;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ThreadFactory;
import java.util.function.Supplier;

import io.agroal.api.AgroalDataSource;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * The application that Quarkus.run starts: it reads the configuration, then runs the startup tasks
 * in order on one startup context, writing in between the values they read that no task writes.
 */
public class ApplicationImpl extends Application {
    private StartupContext startupContext;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        // Must come first: the logging setup below and most later steps read the static Config
        // roots, which are null until this runs.
        Config.readConfig();
        new LoggingSetupRecorder(new RuntimeValue<>(Config.ConsoleRuntimeConfig)).initializeLogging(Config.LogConfig,
                Config.LogBuildTimeConfig, Map.of(), false, null, List.of(), List.of(), List.of(), List.of(),
                new RuntimeValue<>(Optional.empty()), LaunchMode.NORMAL);
        // Kept in the field so that doStop closes the same context the tasks filled.
        StartupContext context = new StartupContext();
        startupContext = context;
        context.setCommandLineArguments(args);
        try {
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue(ShutdownContext.class.getName());
            VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
            VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(Config.HttpBuildTimeConfig,
                    new RuntimeValue<>(Config.HttpConfiguration));
            new VertxCoreProcessor$createVertxThreadFactory1036986175().deploy(context);
            new AgroalProcessor$generateDataSourceSupportBean1786202856().deploy(context);
            new HibernateOrmCdiProcessor$generateDataSourceBeans560149093().deploy(context);
            // Must run before anything creates a DataSourceSupport, SessionFactory or Session
            // bean. A key holding a non-Supplier value fails the cast with ClassCastException. A
            // key that is absent gives null, which Map.of rejects with NullPointerException.
            new ArcRecorder().initStaticSupplierBeans(Map.of(
                    DataSourceSupport.class.getName(), (Supplier<?>) context.getValue("proxykey17"),
                    SessionFactory.class.getName(), (Supplier<?>) context.getValue("proxykey63"),
                    Session.class.getName(), (Supplier<?>) context.getValue("proxykey66")));
            context.putValue("proxykey65", HibernateOrmRecorder.initMetadata());
            new ArcProcessor$generateResources1337887788().deploy(context);
            new UndertowBuildStep$build767851419().deploy(context);
            // The thread factory read here must already be in the context; the executor built from
            // it is stored for later tasks.
            context.putValue("proxykey31", new ExecutorRecorder(Config.ThreadPoolConfig).setupRunTime(shutdownContext,
                    LaunchMode.NORMAL, (ThreadFactory) context.getValue("proxykey15"),
                    vertxCoreRecorder.executionContextHandler()));
            new AgroalProcessor$generateDataSourceBeans109901991().deploy(context);
            // Registered only after the datasource-bean task has run, so no AgroalDataSource bean
            // can be created before this point.
            new ArcRecorder().initRuntimeSupplierBeans(Map.of(
                    AgroalDataSource.class.getName(), (Supplier<?>) context.getValue("proxykey22")));
            // Starts the persistence unit now that its datasource is up, so that its faults show at start.
            Arc.container().instance(SessionFactory.class).get();
            new VertxCoreProcessor$build1776260624().deploy(context);
            new BlockingOperationRecorder().control(List.of(vertxCoreRecorder.detector()));
            context.putValue("proxykey26", vertxCoreRecorder.calculateEventLoopThreads(Config.VertxConfiguration));
            new VertxProcessor$build609260703().deploy(context);
            // The router value is stored under one key and, wrapped by createMutinyRouter, under
            // another, so later tasks can read either.
            RuntimeValue router = vertxHttpRecorder.initializeRouter((Supplier) context.getValue("proxykey46"));
            context.putValue("proxykey54", router);
            context.putValue("proxykey55", vertxHttpRecorder.createMutinyRouter(router));
            context.putValue("proxykey37", new CORSRecorder(Config.HttpConfiguration).corsHandler());
            new UndertowBuildStep$boot761526869().deploy(context);
            new VertxHttpProcessor$finalizeRouter1136011590().deploy(context);
            // Sets exactly one listener, the one read from the context; the cast fails if that key
            // holds something else.
            new ShutdownRecorder(Config.ShutdownConfig)
                    .setListeners(List.of((ShutdownListener) context.getValue("proxykey108")));
            // Runs after the router is finalized and the shutdown listener is set, so both are in
            // place when this task runs.
            new VertxHttpProcessor$openSocket1866188241().deploy(context);
            // The startup message uses getName() together with the fixed extension list and
            // profile.
            Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.12.3.Final",
                    "agroal, cdi, hibernate-orm, jdbc-h2, narayana-jta, resteasy, resteasy-jackson, servlet, vertx", "prod", false, false);
        } catch (RuntimeException | Error failure) {
            // Closing here runs down the context before the failure is rethrown unchanged.
            context.close();
            throw failure;
        }
    }

    @Override
    protected void doStop() {
        // Assumes doStart has run; before that, startupContext is null.
        startupContext.close();
    }

    @Override
    public String getName() {
        // This name appears in the startup message printed at the end of doStart.
        return "vehicle-routing";
    }
}
