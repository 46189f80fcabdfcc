package io.quarkus.hibernate.orm.panache;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Stand-in for the entity base class of quarkus-hibernate-orm-panache with a generated id, which
 * only a Quarkus build completes: the members its proxy looks up.
 */
@MappedSuperclass
public abstract class PanacheEntity extends PanacheEntityBase {
    @Id
    @GeneratedValue
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "<" + id + ">";
    }
}
