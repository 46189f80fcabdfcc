package io.quarkus.hibernate.orm.panache;

import io.quarkus.arc.Arc;

import javax.persistence.MappedSuperclass;

import org.hibernate.Session;

/**
 * Stand-in for the entity base class of quarkus-hibernate-orm-panache, which only a Quarkus build
 * completes: the operations its proxy looks up, done through the Session bean in the caller's
 * transaction.
 */
@MappedSuperclass
public abstract class PanacheEntityBase {
    public void persist() {
        session().persist(this);
    }

    public void persistAndFlush() {
        persist();
        session().flush();
    }

    public void delete() {
        session().delete(this);
    }

    public boolean isPersistent() {
        return session().contains(this);
    }

    private static Session session() {
        return Arc.container().instance(Session.class).get();
    }
}
