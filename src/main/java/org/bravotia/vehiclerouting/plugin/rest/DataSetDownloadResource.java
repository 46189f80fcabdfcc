/*
 * Exports the stored locations and vehicles as one JSON download, both read in a single
 * transaction. The same reader supplies the route plan, and the DataSet record is also the shape
 * of the demo file.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.bravotia.vehiclerouting.plugin.persistence.LocationEntity;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity;
import org.hibernate.Session;

@Path("api/dataset")
public class DataSetDownloadResource {

    /**
     * The stored locations and vehicles, each in the order they were stored.
     */
    public record DataSet(List<LocationEntity> locations, List<VehicleEntity> vehicles) {
    }

    @GET
    @Path("export")
    @Produces(MediaType.APPLICATION_JSON)
    public Response export() {
        // The attachment disposition makes browsers save the body as vehicle-routing.json. Reading
        // goes through inTransaction rather than change, so an export broadcasts no plan.
        return Response.ok(RouteEventResource.inTransaction(DataSetDownloadResource::dataSet))
                .header("Content-Disposition", "attachment; filename=\"vehicle-routing.json\"").build();
    }

    static DataSet dataSet(Session session) {
        // The route plan takes the first location of this list as its depot, so the order by id
        // matters there.
        return new DataSet(session.createQuery("from LocationEntity order by id", LocationEntity.class).list(),
                session.createQuery("from VehicleEntity order by id", VehicleEntity.class).list());
    }
}
