package io.quarkus.hibernate.orm.runtime;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.bytecode.spi.BasicProxyFactory;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Environment;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.internal.util.ReflectHelper;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyFactory;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyInterceptor;
import org.hibernate.type.CompositeType;

/**
 * Stand-in for the recorder of quarkus-hibernate-orm, which runs only inside a Quarkus build. It
 * boots plain Hibernate ORM for the one persistence unit, "&lt;default&gt;": its managed classes
 * are the keys of the proxy table, its connections come from the AgroalDataSource bean, and
 * quarkus.hibernate-orm.database.generation is its schema action. Its lazy proxies are the classes
 * that the proxy table names.
 */
public class HibernateOrmRecorder {
    private static volatile PreGeneratedProxies proxyDefinitions;
    private static volatile MetadataSources metadataSources;
    private static SessionFactory sessionFactory;

    public HibernateOrmRecorder(PreGeneratedProxies proxyDefinitions) {
        HibernateOrmRecorder.proxyDefinitions = proxyDefinitions;
    }

    /**
     * Defines the persistence unit when the bean container is created; its session factory is
     * built on first use, when the datasource is up.
     */
    public static BeanContainerListener initMetadata() {
        return beanContainer -> {
            MetadataSources sources = new MetadataSources();
            proxyDefinitions.getProxies().keySet().forEach(sources::addAnnotatedClassName);
            metadataSources = sources;
        };
    }

    /**
     * This stub ignores the unit name and returns its one factory; Quarkus's recorder looks the
     * factory up by that name.
     */
    public Supplier<SessionFactory> sessionFactorySupplier(String persistenceUnitName) {
        return HibernateOrmRecorder::sessionFactory;
    }

    /**
     * The session of the current thread: begin its transaction first; committing or rolling it
     * back closes the session.
     */
    public Supplier<Session> sessionSupplier(String persistenceUnitName) {
        // This stub hands out Hibernate's thread-bound session, which needs beginTransaction
        // first; Quarkus's session bean instead joins the current JTA transaction.
        return () -> sessionFactory().getCurrentSession();
    }

    private static synchronized SessionFactory sessionFactory() {
        if (sessionFactory == null) {
            Map<String, Object> settings = Map.of(
                    AvailableSettings.DATASOURCE, Arc.container().instance(AgroalDataSource.class).get(),
                    AvailableSettings.CURRENT_SESSION_CONTEXT_CLASS, "thread",
                    AvailableSettings.HBM2DDL_DATABASE_ACTION, ConfigProvider.getConfig()
                            .getOptionalValue("quarkus.hibernate-orm.database.generation", String.class).orElse("none"));
            sessionFactory = metadataSources.getMetadataBuilder(new StandardServiceRegistryBuilder().applySettings(settings)
                    .addService(ProxyFactoryFactory.class, new PreGeneratedProxyFactoryFactory()).build())
                    .build().buildSessionFactory();
        }
        return sessionFactory;
    }

    /**
     * Proxy factories over the proxy table; the basic proxies, which no entity needs, stay
     * Hibernate's own.
     */
    private static final class PreGeneratedProxyFactoryFactory implements ProxyFactoryFactory {
        private final ProxyFactoryFactory basic = Environment.getBytecodeProvider().getProxyFactoryFactory();

        @Override
        public ProxyFactory buildProxyFactory(SessionFactoryImplementor sessionFactory) {
            return new PreGeneratedProxyFactory();
        }

        @Override
        public BasicProxyFactory buildBasicProxyFactory(Class superClass, Class[] interfaces) {
            return basic.buildBasicProxyFactory(superClass, interfaces);
        }

        @Override
        public BasicProxyFactory buildBasicProxyFactory(Class superClass) {
            return basic.buildBasicProxyFactory(superClass);
        }
    }

    /**
     * Makes an entity's proxies as instances of the class the table names for it, each with
     * Hibernate's own lazy initializer as its interceptor.
     */
    private static final class PreGeneratedProxyFactory implements ProxyFactory {
        private String entityName;
        private Class<?> persistentClass;
        private Class<?>[] interfaces;
        private Method getIdentifierMethod;
        private Method setIdentifierMethod;
        private CompositeType componentIdType;
        private Constructor<?> proxyConstructor;

        @Override
        public void postInstantiate(String entityName, Class persistentClass, Set<Class> interfaces,
                Method getIdentifierMethod, Method setIdentifierMethod, CompositeType componentIdType) {
            this.entityName = entityName;
            this.persistentClass = persistentClass;
            this.interfaces = interfaces.toArray(new Class<?>[0]);
            this.getIdentifierMethod = getIdentifierMethod;
            this.setIdentifierMethod = setIdentifierMethod;
            this.componentIdType = componentIdType;
            String proxyClassName = proxyDefinitions.getProxies().get(persistentClass.getName()).getClassName();
            try {
                proxyConstructor = Class.forName(proxyClassName, true, persistentClass.getClassLoader()).getConstructor();
            } catch (ReflectiveOperationException e) {
                throw new HibernateException("Unable to load the proxy class " + proxyClassName, e);
            }
        }

        @Override
        public HibernateProxy getProxy(Serializable id, SharedSessionContractImplementor session) {
            try {
                HibernateProxy proxy = (HibernateProxy) proxyConstructor.newInstance();
                ((ProxyConfiguration) proxy).$$_hibernate_set_interceptor(new ByteBuddyInterceptor(entityName,
                        persistentClass, interfaces, id, getIdentifierMethod, setIdentifierMethod, componentIdType,
                        session, ReflectHelper.overridesEquals(persistentClass)));
                return proxy;
            } catch (ReflectiveOperationException e) {
                throw new HibernateException("Unable to create a proxy of " + entityName, e);
            }
        }
    }
}
