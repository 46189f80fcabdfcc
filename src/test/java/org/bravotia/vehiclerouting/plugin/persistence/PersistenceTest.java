package org.bravotia.vehiclerouting.plugin.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import io.quarkus.arc.Arc;

import org.bravotia.vehiclerouting.TestApplication;
import org.hibernate.Session;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PersistenceTest {

    @BeforeAll
    static void start() throws Exception {
        TestApplication.start();
    }

    static Session beginSession() {
        Session session = Arc.container().instance(Session.class).get();
        session.beginTransaction();
        return session;
    }

    @Test
    void sessionBeanStoresADistanceThatASecondSessionReads() {
        Session first = beginSession();
        first.persist(new DistanceEntity(new DistanceKey(101, 102), 4242L));
        first.getTransaction().commit();

        Session second = beginSession();
        assertNotSame(first, second);
        assertEquals(4242L, second.get(DistanceEntity.class, new DistanceKey(101, 102)).getDistance());
        second.getTransaction().commit();
    }
}
