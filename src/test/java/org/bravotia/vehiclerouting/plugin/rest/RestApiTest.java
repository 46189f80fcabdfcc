/*
 * Drives the REST resources over real HTTP against the running application, emptying the data
 * before each test. Helpers post locations and vehicles and return their ids. storedDistance
 * queries the distance table directly through inTransaction. The tests cover the rows a location
 * adds and removes, concurrent adds, vehicle add and remove, export, demo loading and clearing,
 * and the route plan pushed over server-sent events.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static org.bravotia.vehiclerouting.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.http.HttpResponse;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.bravotia.vehiclerouting.TestApplication;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class RestApiTest {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @BeforeAll
    static void start() throws Exception {
        TestApplication.start();
    }

    @BeforeEach
    void clear() throws Exception {
        // Expects 204 because clear returns nothing. Emptying first lets each test treat
        // locations/0 and vehicles/0 as its own.
        assertEquals(204, send("DELETE", "/api/clear", null).statusCode());
    }

    static JsonNode json(String text) throws Exception {
        return MAPPER.readTree(text);
    }

    static long addLocation(double latitude, double longitude) throws Exception {
        HttpResponse<String> response = send("POST", "/api/location",
                "{\"latitude\": " + latitude + ", \"longitude\": " + longitude + ", \"description\": \"here\"}");
        assertEquals(200, response.statusCode());
        return json(response.body()).get("id").asLong();
    }

    static long addVehicle(String name, int capacity) throws Exception {
        HttpResponse<String> response = send("POST", "/api/vehicle",
                "{\"name\": \"" + name + "\", \"capacity\": " + capacity + "}");
        assertEquals(200, response.statusCode());
        return json(response.body()).get("id").asLong();
    }

    /** The stored distance from one location to another, or null where none is stored. */
    static Long storedDistance(long fromId, long toId) {
        // Reads the row inside the test JVM rather than over HTTP. uniqueResult gives null when no
        // row matches, which the removal test relies on.
        return RouteEventResource.inTransaction(session -> session.createQuery(
                "select d.distance from DistanceEntity d where d.key.fromId = :from and d.key.toId = :to", Long.class)
                .setParameter("from", fromId).setParameter("to", toId).uniqueResult());
    }

    @Test
    void locationsStoreTheGreatCircleDistanceBothWaysUntilRemoved() throws Exception {
        // The distance trace: the latitudes are equal, so h = sin²(0.5°) and the angle is π/180.
        // Then 6371000·π/180 ≈ 111194.93, which rounds to 111195.
        long first = addLocation(0, 0);
        long second = addLocation(0, 1);
        // One degree of a great circle of radius 6371 km.
        assertEquals(111195L, storedDistance(first, second));
        assertEquals(111195L, storedDistance(second, first));

        // Removing the first location must delete both of its rows; a second removal then finds
        // nothing and answers 404.
        assertEquals(204, send("DELETE", "/api/location/" + first, null).statusCode());
        assertEquals(null, storedDistance(first, second));
        assertEquals(null, storedDistance(second, first));
        assertEquals(404, send("DELETE", "/api/location/" + first, null).statusCode());
    }

    @Test
    void locationsAddedAtOnceEachStoreTheirDistanceToEveryOther() throws Exception {
        // Twelve adds race in parallel. Because change runs them one at a time, each add sees
        // every earlier location, so all 12·11 = 132 ordered pairs must have a row.
        List<Long> ids = IntStream.range(0, 12).parallel().mapToObj(i -> {
            try {
                // Checked exceptions cannot leave the lambda, so they are wrapped.
                return addLocation(50 + i / 10.0, 4);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).toList();
        for (long from : ids) {
            for (long to : ids) {
                assertTrue(from == to || storedDistance(from, to) != null);
            }
        }
    }

    @Test
    void vehiclesAreAddedAndRemoved() throws Exception {
        long id = addVehicle("Van", 3);
        // /vehicles/0 is this van, because the store was emptied before the test.
        assertEquals("Van", json(send("GET", "/api/dataset/export", null).body()).at("/vehicles/0/name").asText());
        assertEquals(204, send("DELETE", "/api/vehicle/" + id, null).statusCode());
        assertEquals(404, send("DELETE", "/api/vehicle/" + id, null).statusCode());
        assertTrue(json(send("GET", "/api/dataset/export", null).body()).get("vehicles").isEmpty());
    }

    @Test
    void exportsLoadsTheDemoAndClears() throws Exception {
        long location = addLocation(50.85, 4.35);
        addVehicle("Truck", 5);
        HttpResponse<String> export = send("GET", "/api/dataset/export", null);
        // orElse("") turns a missing header into a failed assertion instead of an exception.
        assertTrue(export.headers().firstValue("Content-Disposition").orElse("").startsWith("attachment"));
        JsonNode dataSet = json(export.body());
        // The only stored location is the first element, and its exported id matches the one the
        // POST returned.
        assertEquals(location, dataSet.at("/locations/0/id").asLong());
        assertEquals(50.85, dataSet.at("/locations/0/latitude").asDouble());
        assertEquals(5, dataSet.at("/vehicles/0/capacity").asInt());

        // Takes whichever demo name serverInfo lists first, so the test does not depend on the
        // names in the demo file.
        String demo = json(send("GET", "/api/serverInfo", null).body()).at("/demos/0").asText();
        assertEquals(204, send("PUT", "/api/demo/" + demo, null).statusCode());
        JsonNode demoSet = json(send("GET", "/api/dataset/export", null).body());
        // More than one location means a depot plus at least one visit.
        assertTrue(demoSet.get("locations").size() > 1);
        assertFalse(demoSet.get("vehicles").isEmpty());
        assertEquals(404, send("PUT", "/api/demo/no-such-demo", null).statusCode());

        // Calls the @BeforeEach method directly to check that DELETE /api/clear empties both
        // lists.
        clear();
        JsonNode cleared = json(send("GET", "/api/dataset/export", null).body());
        assertTrue(cleared.get("locations").isEmpty());
        assertTrue(cleared.get("vehicles").isEmpty());
    }

    /**
     * The 20-second timeout ends the test if an expected event never arrives, since plans.next()
     * would block.
     */
    @Test
    @Timeout(20)
    void routePlanIsPushedOnEveryChangeAndCapacityLimitsTheRoutes() throws Exception {
        // ofLines streams the event body as it arrives, so the test can read plans while other
        // requests make changes.
        HttpResponse<Stream<String>> events = TestApplication.CLIENT.send(TestApplication.request("/api/events").build(),
                HttpResponse.BodyHandlers.ofLines());
        // Only data: lines carry the JSON plan; substring(5) drops the five-character prefix, and
        // Jackson skips any leading space.
        Iterator<String> plans = events.body().filter(line -> line.startsWith("data:")).iterator();
        // The first event is sent on connect, before any change, while the store is empty, so
        // there is no depot yet.
        assertTrue(json(plans.next().substring(5)).get("depot").isNull());

        long depot = addLocation(50.85, 4.35);
        List<Long> visits = List.of(addLocation(51.22, 4.40), addLocation(51.05, 3.72), addLocation(50.88, 4.70));
        long vehicle = addVehicle("Van", 2);
        JsonNode plan = null;
        // Four locations and one vehicle make five changes, each broadcasting one plan, so the
        // fifth plan is the final state.
        for (int change = 0; change < 5; change++) {
            plan = json(plans.next().substring(5));
        }
        events.body().close();

        assertEquals(depot, plan.at("/depot/id").asLong());
        // With capacity 2 the one van takes the first two visits in storage order, and the third
        // visit is left unassigned.
        JsonNode route = plan.at("/routes/0");
        assertEquals(vehicle, route.at("/vehicle/id").asLong());
        assertEquals(visits.get(0), route.at("/visits/0/id").asLong());
        assertEquals(visits.get(1), route.at("/visits/1/id").asLong());
        assertEquals(2, route.get("visits").size());
        // The route distance is depot → visit 0 → visit 1 → depot, summed from the same stored
        // rows the plan reads.
        assertEquals(storedDistance(depot, visits.get(0)) + storedDistance(visits.get(0), visits.get(1))
                + storedDistance(visits.get(1), depot), route.get("distance").asLong());
        assertEquals(1, plan.get("unassigned").size());
        assertEquals(visits.get(2), plan.at("/unassigned/0/id").asLong());
    }
}
