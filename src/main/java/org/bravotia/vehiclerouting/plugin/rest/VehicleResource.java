/*
 * Adds and removes vehicles over HTTP, each as a change so every connected client receives the new
 * route plan. The added vehicle comes back with its generated id.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity;

@Path("api/vehicle")
public class VehicleResource {

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public VehicleEntity add(VehicleEntity vehicle) {
        return RouteEventResource.change(session -> {
            session.persist(vehicle);
            return vehicle;
        });
    }

    @DELETE
    @Path("{id}")
    public void remove(@PathParam("id") long id) {
        RouteEventResource.change(session -> {
            VehicleEntity vehicle = session.get(VehicleEntity.class, id);
            // Throwing inside the work rolls the transaction back and skips the broadcast, and
            // JAX-RS answers 404.
            if (vehicle == null) {
                throw new NotFoundException();
            }
            session.delete(vehicle);
            return vehicle;
        });
    }
}
