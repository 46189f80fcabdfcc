package org.bravotia.vehiclerouting.plugin.rest;

import java.util.Map;
import java.util.Set;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("api/serverInfo")
public class ServerInfoResource {

    /**
     * The names of the demo data sets that DemoResource loads.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Set<String>> serverInfo() {
        // Names keep the order of demo-data.json, as Jackson reads a Map into a LinkedHashMap.
        return Map.of("demos", DemoResource.demos().keySet());
    }
}
