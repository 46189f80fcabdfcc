package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.Path;

@Path("api/demo")
public class DemoResource {
}
