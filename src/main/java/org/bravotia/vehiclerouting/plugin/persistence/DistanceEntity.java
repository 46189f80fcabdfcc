/*
 * A JPA entity that stores one distance value under a composite DistanceKey.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * The distance in metres from one location to another.
 */
@Entity
public class DistanceEntity {
    @EmbeddedId
    private DistanceKey key;
    private Long distance;

    protected DistanceEntity() {
    }

    public DistanceEntity(DistanceKey key, Long distance) {
        this.key = key;
        this.distance = distance;
    }

    DistanceKey getKey() {
        return key;
    }

    Long getDistance() {
        return distance;
    }

    /**
     * Equality and the hash use only the key, so two entities with the same key but different
     * distances are equal; both methods need a non-null key.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DistanceEntity && getKey().equals(((DistanceEntity) o).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
