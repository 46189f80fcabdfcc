/*
 * Deletes all stored distances, locations and vehicles over HTTP DELETE. The deletion runs as a
 * change, so connected clients then receive the emptied route plan.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.DELETE;
import javax.ws.rs.Path;

import org.hibernate.Session;

@Path("api/clear")
public class ClearResource {

    @DELETE
    public void clear() {
        // The method reference resolves to the static clear(Session) overload.
        RouteEventResource.change(ClearResource::clear);
    }

    /**
     * Removes every distance, location and vehicle, answering how many it removed.
     */
    static int clear(Session session) {
        return session.createQuery("delete from DistanceEntity").executeUpdate()
                + session.createQuery("delete from LocationEntity").executeUpdate()
                + session.createQuery("delete from VehicleEntity").executeUpdate();
    }
}
