/*
 * Exercises the Hibernate session bean and the lazy proxies it makes. Each test takes the current
 * thread's session from the container and begins its transaction. Ending that transaction lets the
 * next lookup yield a fresh session. The proxy tests build proxies straight from each entity's
 * persister. They check the proxy's class, that loading waits for first access, and that an
 * unknown id fails only then.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;

import java.io.Serializable;

import org.bravotia.vehiclerouting.TestApplication;
import org.hibernate.Hibernate;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PersistenceTest {

    @BeforeAll
    static void start() throws Exception {
        TestApplication.start();
    }

    /**
     * Callers must end the returned session's transaction, by commit or rollback, before asking
     * for another session on this thread.
     */
    static Session beginSession() {
        Session session = Arc.container().instance(Session.class).get();
        session.beginTransaction();
        return session;
    }

    @Test
    void sessionBeanStoresADistanceThatASecondSessionReads() {
        Session first = beginSession();
        // Each test uses its own key ids (101/102, 201/202), so a persist never collides with a
        // row another test wrote.
        first.persist(new DistanceEntity(new DistanceKey(101, 102), 4242L));
        first.getTransaction().commit();

        Session second = beginSession();
        // After commit the thread-bound session is gone, so the container hands out a different
        // Session object.
        assertNotSame(first, second);
        assertEquals(4242L, second.get(DistanceEntity.class, new DistanceKey(101, 102)).getDistance());
        second.getTransaction().commit();
    }

    /**
     * Reaches below the Session API to the entity persister, which asks the configured proxy
     * factory for an uninitialized proxy without reading the database.
     */
    static Object createProxy(Session session, Class<?> entity, Object id) {
        SessionImplementor implementor = session.unwrap(SessionImplementor.class);
        return implementor.getFactory().getMetamodel().entityPersister(entity).createProxy((Serializable) id, implementor);
    }

    @Test
    void persistersHandOutTheTableProxiesWhichLoadOnFirstAccess() throws Exception {
        Session writer = beginSession();
        writer.persist(new DistanceEntity(new DistanceKey(201, 202), 77L));
        writer.getTransaction().commit();

        Session session = beginSession();
        Object proxy = createProxy(session, DistanceEntity.class, new DistanceKey(201, 202));
        // The persister must hand out the prebuilt DistanceEntityHibernateProxy class rather than
        // a class generated at runtime.
        assertEquals(DistanceEntityHibernateProxy.class, proxy.getClass());
        assertFalse(Hibernate.isInitialized(proxy));
        // Calling a getter makes the interceptor load the row, giving the 77 written above, and
        // marks the proxy initialized.
        assertEquals(77L, ((DistanceEntity) proxy).getDistance());
        assertTrue(Hibernate.isInitialized(proxy));
        // Id 1 need not exist, because making a proxy reads nothing; this only checks that each
        // entity gets its listed proxy class.
        assertEquals(LocationEntity$HibernateProxy$V9Pv7c6X.class, createProxy(session, LocationEntity.class, 1L).getClass());
        assertEquals(VehicleEntity$HibernateProxy$V7QZ8gYi.class, createProxy(session, VehicleEntity.class, 1L).getClass());
        session.getTransaction().commit();
        // The Panache proxies find every member they look up on the stand-in base classes.
        Class.forName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$nbG3zCUq");
        Class.forName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$GioxQTJC");
    }

    @Test
    void proxyOfAnUnstoredIdFailsOnFirstAccess() {
        Session session = beginSession();
        // No row has key (-1, -2), yet creating the proxy still succeeds because nothing is read
        // until first access.
        DistanceEntity proxy = (DistanceEntity) createProxy(session, DistanceEntity.class, new DistanceKey(-1, -2));
        assertThrows(ObjectNotFoundException.class, proxy::getDistance);
        // Rolled back since nothing was written; either ending closes this session.
        session.getTransaction().rollback();
    }
}
