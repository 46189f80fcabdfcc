/*
 * A JPA entity for a point with latitude, longitude and a description. It has only getters, and
 * its id is assigned by the persistence provider because it is @GeneratedValue.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class LocationEntity {
    @Id
    @GeneratedValue
    private Long id;
    private double latitude;
    private double longitude;
    private String description;

    protected LocationEntity() {
    }

    public Long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }
}
