/*
 * Adds and removes locations over HTTP, keeping a distance row for every ordered pair of stored
 * locations, computed by the haversine formula. Adding reads the existing locations, persists the
 * new one, then writes two rows per existing location. Removing deletes every row naming the
 * location before deleting the location itself. Both run through change, whose lock keeps
 * concurrent adds from missing each other.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity;
import org.bravotia.vehiclerouting.plugin.persistence.DistanceKey;
import org.bravotia.vehiclerouting.plugin.persistence.LocationEntity;
import org.hibernate.Session;

@Path("api/location")
public class LocationResource {
    /**
     * Mean Earth radius; every stored distance scales with it.
     */
    private static final double EARTH_RADIUS_METRES = 6_371_000;

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public LocationEntity add(LocationEntity location) {
        return RouteEventResource.change(session -> add(session, location));
    }

    @DELETE
    @Path("{id}")
    public void remove(@PathParam("id") long id) {
        RouteEventResource.change(session -> {
            LocationEntity location = session.get(LocationEntity.class, id);
            if (location == null) {
                throw new NotFoundException();
            }
            // Rows in both directions are deleted, because add stores one row each way.
            session.createQuery("delete from DistanceEntity d where d.key.fromId = :id or d.key.toId = :id")
                    .setParameter("id", id).executeUpdate();
            session.delete(location);
            return location;
        });
    }

    /**
     * Stores a location and the distance each way between it and every location stored before.
     */
    static LocationEntity add(Session session, LocationEntity location) {
        // The other locations are read before persisting, so the new location is never paired with
        // itself.
        List<LocationEntity> others = session.createQuery("from LocationEntity", LocationEntity.class).list();
        // Persisting assigns the generated id that the distance keys below need.
        session.persist(location);
        for (LocationEntity other : others) {
            // The haversine distance is symmetric, so one rounded value serves both rows; for (0,
            // 0) and (0, 1) it is 111195.
            long metres = Math.round(distance(location, other));
            session.persist(new DistanceEntity(new DistanceKey(location.getId(), other.getId()), metres));
            session.persist(new DistanceEntity(new DistanceKey(other.getId(), location.getId()), metres));
        }
        return location;
    }

    /**
     * The great-circle distance in metres, by the haversine formula.
     */
    static double distance(LocationEntity from, LocationEntity to) {
        double latitudeSine = Math.sin(Math.toRadians(to.getLatitude() - from.getLatitude()) / 2);
        double longitudeSine = Math.sin(Math.toRadians(to.getLongitude() - from.getLongitude()) / 2);
        double haversine = latitudeSine * latitudeSine + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(to.getLatitude())) * longitudeSine * longitudeSine;
        // 2·asin(√h) is the central angle in radians, and multiplying by the radius turns it into
        // metres.
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(haversine));
    }
}
