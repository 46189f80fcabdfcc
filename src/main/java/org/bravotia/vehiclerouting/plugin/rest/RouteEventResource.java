package org.bravotia.vehiclerouting.plugin.rest;

import io.quarkus.arc.Arc;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.sse.OutboundSseEvent;
import javax.ws.rs.sse.Sse;
import javax.ws.rs.sse.SseBroadcaster;
import javax.ws.rs.sse.SseEventSink;

import org.bravotia.vehiclerouting.plugin.persistence.LocationEntity;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity;
import org.bravotia.vehiclerouting.plugin.rest.DataSetDownloadResource.DataSet;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Sends the route plan to each client that connects, and again after every change made through
 * the resources. The first location stored is the depot and the others are visits, dealt in the
 * order they were stored to the vehicles in the order they were stored, each vehicle taking visits
 * up to its capacity; a route starts and ends at the depot.
 */
@Path("api/events")
public class RouteEventResource {
    /**
     * Static since JAX-RS makes a resource per request; both come from the first client.
     */
    private static Sse sse;
    private static SseBroadcaster broadcaster;

    public record Route(VehicleEntity vehicle, List<LocationEntity> visits, long distance) {
    }

    public record RoutePlan(LocationEntity depot, List<Route> routes, List<LocationEntity> unassigned) {
    }

    @GET
    @Produces(MediaType.SERVER_SENT_EVENTS)
    public void events(@Context SseEventSink eventSink, @Context Sse sse) {
        // Same lock as change, so no change can fall between a client's first plan and its
        // registration.
        synchronized (RouteEventResource.class) {
            if (broadcaster == null) {
                RouteEventResource.sse = sse;
                broadcaster = sse.newBroadcaster();
            }
            eventSink.send(planEvent());
            broadcaster.register(eventSink);
        }
    }

    /**
     * Runs work in a transaction of the current thread's session, which the transaction's end
     * closes.
     */
    static <T> T inTransaction(Function<Session, T> work) {
        Session session = Arc.container().instance(Session.class).get();
        Transaction transaction = session.beginTransaction();
        try {
            T result = work.apply(session);
            transaction.commit();
            return result;
        } catch (RuntimeException e) {
            // Only an open transaction is rolled back; the rethrow lets JAX-RS map a
            // NotFoundException to 404.
            if (transaction.isActive()) {
                transaction.rollback();
            }
            throw e;
        }
    }

    /**
     * Runs a change in a transaction, then sends the new plan to every connected client. Changes
     * run one at a time, so that a location added sees every location stored before it.
     */
    static <T> T change(Function<Session, T> work) {
        synchronized (RouteEventResource.class) {
            T result = inTransaction(work);
            // Before any client connects there is no broadcaster and no Sse, so nothing is sent.
            if (broadcaster != null) {
                broadcaster.broadcast(planEvent());
            }
            return result;
        }
    }

    private static OutboundSseEvent planEvent() {
        return sse.newEventBuilder().mediaType(MediaType.APPLICATION_JSON_TYPE)
                .data(RoutePlan.class, inTransaction(RouteEventResource::plan)).build();
    }

    static RoutePlan plan(Session session) {
        DataSet dataSet = DataSetDownloadResource.dataSet(session);
        // Keyed by [fromId, toId]; List.of compares by value.
        Map<List<Long>, Long> distances = new HashMap<>();
        for (Object[] distance : session.createQuery("select d.key.fromId, d.key.toId, d.distance from DistanceEntity d",
                Object[].class).list()) {
            distances.put(List.of((Long) distance[0], (Long) distance[1]), (Long) distance[2]);
        }
        List<LocationEntity> locations = dataSet.locations();
        LocationEntity depot = locations.isEmpty() ? null : locations.get(0);
        // Math.min keeps subList in range for an empty store: no depot and no visits.
        Deque<LocationEntity> visits = new ArrayDeque<>(locations.subList(Math.min(1, locations.size()), locations.size()));
        List<Route> routes = new ArrayList<>();
        for (VehicleEntity vehicle : dataSet.vehicles()) {
            List<LocationEntity> route = new ArrayList<>();
            // A capacity of zero or less gives an empty route.
            while (route.size() < vehicle.getCapacity() && !visits.isEmpty()) {
                route.add(visits.poll());
            }
            long distance = 0;
            LocationEntity previous = depot;
            for (LocationEntity next : route) {
                // A pair with no stored distance fails here with a NullPointerException on
                // unboxing.
                distance += distances.get(List.of(previous.getId(), next.getId()));
                previous = next;
            }
            // An empty route never leaves the depot, so it has distance 0 and no return leg.
            // Example: capacity 2 over visits A, B, C gives depot-A-B-depot, with C unassigned.
            if (previous != depot) {
                distance += distances.get(List.of(previous.getId(), depot.getId()));
            }
            routes.add(new Route(vehicle, route, distance));
        }
        return new RoutePlan(depot, routes, List.copyOf(visits));
    }
}
