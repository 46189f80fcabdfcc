package io.quarkus.hibernate.orm.runtime;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;

import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;

/**
 * Stand-in for the recorder of quarkus-hibernate-orm, which runs only inside a Quarkus build. It
 * boots plain Hibernate ORM for the one persistence unit, "&lt;default&gt;": its managed classes
 * are the keys of the proxy table, its connections come from the AgroalDataSource bean, and
 * quarkus.hibernate-orm.database.generation is its schema action.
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

    public Supplier<SessionFactory> sessionFactorySupplier(String persistenceUnitName) {
        return HibernateOrmRecorder::sessionFactory;
    }

    /**
     * The session of the current thread: begin its transaction first; committing or rolling it
     * back closes the session.
     */
    public Supplier<Session> sessionSupplier(String persistenceUnitName) {
        return () -> sessionFactory().getCurrentSession();
    }

    private static synchronized SessionFactory sessionFactory() {
        if (sessionFactory == null) {
            Map<String, Object> settings = Map.of(
                    AvailableSettings.DATASOURCE, Arc.container().instance(AgroalDataSource.class).get(),
                    AvailableSettings.CURRENT_SESSION_CONTEXT_CLASS, "thread",
                    AvailableSettings.HBM2DDL_DATABASE_ACTION, ConfigProvider.getConfig()
                            .getOptionalValue("quarkus.hibernate-orm.database.generation", String.class).orElse("none"));
            sessionFactory = metadataSources.getMetadataBuilder(new StandardServiceRegistryBuilder().applySettings(settings).build())
                    .build().buildSessionFactory();
        }
        return sessionFactory;
    }
}
