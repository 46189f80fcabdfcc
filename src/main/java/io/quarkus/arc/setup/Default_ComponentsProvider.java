/*
 * Lists the container's beans as SimpleBean instances and hands them to Arc in one Components
 * object. Each SimpleBean wraps a supplier. The request bean, the transaction manager and the
 * registry use a constructor or static factory. DataSources uses dataSources(). The remaining
 * types use a lookup in ArcRecorder.supplierMap. SimpleBean.get sends dependent beans straight to
 * their supplier and the rest through the active context of their scope. The request bean is also
 * wrapped in CurrentVertxRequestProxy, so each call reaches the current request's instance.
 */
package io.quarkus.arc.setup;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.AgroalPoolInterceptor;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.vertx.ext.web.RoutingContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.transaction.TransactionManager;
import javax.transaction.TransactionSynchronizationRegistry;

import com.arjuna.ats.internal.jta.transaction.arjunacore.TransactionSynchronizationRegistryImple;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * The beans the recorders look up, which a Quarkus build would generate: the request-scoped
 * CurrentVertxRequest, the Agroal DataSources on Narayana's transaction manager and registry, and
 * synthetic beans over the suppliers the startup tasks store, which ApplicationImpl hands over
 * through ArcRecorder.supplierMap under the bean type's name.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Listing the beans makes no instance; each bean is created on its first get, so
        // DataSources can come before DataSourceSupport, whose supplier it reads when it is
        // created.
        List<InjectableBean<?>> beans = List.of(
                new SimpleBean<>(CurrentVertxRequest.class, RequestScoped.class, CurrentVertxRequest::new, null,
                        CurrentVertxRequestProxy::new),
                new SimpleBean<>(TransactionManager.class, Singleton.class,
                        com.arjuna.ats.jta.TransactionManager::transactionManager, null, null),
                new SimpleBean<>(TransactionSynchronizationRegistry.class, Singleton.class,
                        TransactionSynchronizationRegistryImple::new, null, null),
                new SimpleBean<>(DataSources.class, Singleton.class, Default_ComponentsProvider::dataSources,
                        DataSources::stop, null),
                synthetic(DataSourceSupport.class, Singleton.class, null),
                synthetic(AgroalDataSource.class, Singleton.class, null),
                synthetic(SessionFactory.class, Singleton.class, SessionFactory::close),
                synthetic(Session.class, Dependent.class, null));
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * Runs on the first get of DataSources. It reads the Config roots, so Config.readConfig must
     * have run, and DataSourceSupport's supplier must already be stored in supplierMap.
     */
    private static DataSources dataSources() {
        ArcContainer container = Arc.container();
        // None of the beans listed in getComponents has the AgroalPoolInterceptor type, so this
        // selection matches none of them.
        return new DataSources(Config.DataSourcesBuildTimeConfig, Config.DataSourcesRuntimeConfig,
                Config.DataSourcesJdbcBuildTimeConfig, Config.DataSourcesJdbcRuntimeConfig,
                container.instance(TransactionManager.class).get(),
                container.instance(TransactionSynchronizationRegistry.class).get(),
                container.instance(DataSourceSupport.class).get(), container.select(AgroalPoolInterceptor.class));
    }

    /**
     * The map is read on every create, not when the bean is listed, so the supplier only has to be
     * stored under the type's name before the first create. type.cast throws ClassCastException if
     * the supplier yields another type.
     */
    private static <T> SimpleBean<T> synthetic(Class<T> type, Class<? extends Annotation> scope, Consumer<T> destroyer) {
        return new SimpleBean<>(type, scope, () -> type.cast(ArcRecorder.supplierMap.get(type.getName()).get()), destroyer,
                null);
    }

    /**
     * A bean of one type, made by a supplier. A request-scoped one is handed out as a client proxy
     * that calls the current request's own instance.
     */
    static final class SimpleBean<T> implements InjectableBean<T> {
        private final Class<T> type;
        private final Class<? extends Annotation> scope;
        private final Supplier<? extends T> creator;
        private final Consumer<T> destroyer;
        /**
         * Non-null only for CurrentVertxRequest; given a supplier of the contextual instance, it
         * builds the object that get() returns.
         */
        private final Function<Supplier<T>, T> clientProxy;

        SimpleBean(Class<T> type, Class<? extends Annotation> scope, Supplier<? extends T> creator, Consumer<T> destroyer,
                Function<Supplier<T>, T> clientProxy) {
            this.type = type;
            this.scope = scope;
            this.creator = creator;
            this.destroyer = destroyer;
            this.clientProxy = clientProxy;
        }

        @Override
        public String getIdentifier() {
            // The type's name serves as the identifier, so two SimpleBeans of one type would share
            // it.
            return type.getName();
        }

        @Override
        public Set<Type> getTypes() {
            // Set.of rejects duplicate elements, so type must not be Object itself; the bean
            // matches only its own type and Object.
            return Set.of(type, Object.class);
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return scope;
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public T create(CreationalContext<T> creationalContext) {
            return creator.get();
        }

        @Override
        public void destroy(T instance, CreationalContext<T> creationalContext) {
            if (destroyer != null) {
                destroyer.accept(instance);
            }
        }

        @Override
        public T get(CreationalContext<T> creationalContext) {
            // Dependent beans bypass contexts: each get runs the supplier again, as happens for
            // Session.
            if (Dependent.class.equals(scope)) {
                return create(creationalContext);
            }
            // The proxy receives a method reference, so the context is looked up at each proxied
            // call rather than once here.
            return clientProxy != null ? clientProxy.apply(this::contextualInstance) : contextualInstance();
        }

        private T contextualInstance() {
            // Null when no context of this scope is active, for example a RequestScoped bean asked
            // for outside a request.
            InjectableContext context = Arc.container().getActiveContext(scope);
            if (context == null) {
                throw new ContextNotActiveException(scope.getName());
            }
            // The context calls create() the first time and returns its stored instance
            // afterwards.
            return context.get(this, new CreationalContextImpl<>(this));
        }
    }

    /**
     * The client proxy of CurrentVertxRequest, with the members the Undertow and RESTEasy runtimes
     * call.
     */
    static final class CurrentVertxRequestProxy extends CurrentVertxRequest {
        /**
         * Called for each method, so a proxy held by a singleton reaches whichever request is
         * active at that call.
         */
        private final Supplier<CurrentVertxRequest> current;

        CurrentVertxRequestProxy(Supplier<CurrentVertxRequest> current) {
            this.current = current;
        }

        @Override
        public RoutingContext getCurrent() {
            return current.get().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(RoutingContext routingContext) {
            // Returns what the request's own instance returns, not this proxy.
            return current.get().setCurrent(routingContext);
        }
    }
}
