package org.bravotia.vehiclerouting.plugin.persistence;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

/**
 * Key of a stored distance: the ids of the location it starts from and of the one it goes to.
 */
@Embeddable
public class DistanceKey implements Serializable {
    private Long fromId;
    private Long toId;

    protected DistanceKey() {
    }

    /**
     * Primitive parameters mean a key built here never has null ids. The no-argument constructor
     * leaves both null.
     */
    public DistanceKey(long fromId, long toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    Long getFromId() {
        return fromId;
    }

    void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    Long getToId() {
        return toId;
    }

    void setToId(Long toId) {
        this.toId = toId;
    }

    @Override
    public boolean equals(Object o) {
        // Direction counts: the key from 1 to 2 is not equal to the key from 2 to 1.
        return o instanceof DistanceKey && Objects.equals(getFromId(), ((DistanceKey) o).getFromId())
                && Objects.equals(getToId(), ((DistanceKey) o).getToId());
    }

    @Override
    public int hashCode() {
        // Null-safe, consistent with equals.
        return Objects.hash(getFromId(), getToId());
    }
}
