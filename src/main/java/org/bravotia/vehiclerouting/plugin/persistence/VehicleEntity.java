/*
 * Maps a stored vehicle: a generated id, a name, and the capacity that limits how many visits the
 * route plan deals to it.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class VehicleEntity {
    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private int capacity;

    protected VehicleEntity() {
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCapacity() {
        return capacity;
    }
}
