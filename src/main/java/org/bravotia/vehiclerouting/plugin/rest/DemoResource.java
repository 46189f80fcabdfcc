/*
 * Loads a named demo data set from the classpath JSON, replacing everything stored. The file is
 * parsed on each request. The clear, the locations and the vehicles are then written inside one
 * change, so clients see a single new plan rather than each step.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import org.bravotia.vehiclerouting.plugin.rest.DataSetDownloadResource.DataSet;

@Path("api/demo")
public class DemoResource {

    /**
     * Replaces the stored data with the demo data set of that name.
     */
    @PUT
    @Path("{name}")
    public void load(@PathParam("name") String name) {
        // The lookup runs before any change, so an unknown name answers 404 and leaves stored data
        // untouched.
        DataSet demo = demos().get(name);
        if (demo == null) {
            throw new NotFoundException();
        }
        RouteEventResource.change(session -> {
            ClearResource.clear(session);
            // Locations go through LocationResource.add in the file's order, so each stores its
            // distances to those added before it; vehicles need only persisting.
            demo.locations().forEach(location -> LocationResource.add(session, location));
            demo.vehicles().forEach(session::persist);
            return demo;
        });
    }

    /**
     * The demo data sets by name, read anew from demo-data.json.
     */
    static Map<String, DataSet> demos() {
        try (InputStream demoData = DemoResource.class.getResourceAsStream("/demo-data.json")) {
            return new ObjectMapper().readValue(demoData, new TypeReference<Map<String, DataSet>>() {
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
