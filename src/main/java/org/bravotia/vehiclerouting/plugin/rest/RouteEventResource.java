/*
 * Registers one listener per connection with the RouteOptimizer and returns at once, leaving the
 * sink open; the optimizer then drives the stream by calling the listener with each plan.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import java.util.function.Consumer;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.sse.Sse;
import javax.ws.rs.sse.SseEventSink;

import io.quarkus.arc.Arc;

import org.bravotia.vehiclerouting.plugin.planner.RouteOptimizer;
import org.bravotia.vehiclerouting.plugin.planner.RoutingPlan;

/**
 * Streams the routes as server-sent events named "route": the current ones on connect, then
 * again on every change of the plan and every better solution.
 */
@Path( "/events" )
public class RouteEventResource
{
	@GET
	@Produces( MediaType.SERVER_SENT_EVENTS )
	public void routes( @Context SseEventSink sink, @Context Sse sse )
	{
		Arc.container().instance( RouteOptimizer.class ).get().addListener( new RouteListener( sink, sse ) );
	}

	private static final class RouteListener implements Consumer<RoutingPlan>
	{
		private final SseEventSink sink;

		private final Sse sse;

		RouteListener( SseEventSink sink, Sse sse )
		{
			this.sink = sink;
			this.sse = sse;
		}

		@Override
		public synchronized void accept( RoutingPlan plan )
		{
			// A closed sink is noticed only when the next plan arrives, and then the listener
			// unregisters itself instead of sending.
			if ( sink.isClosed() )
			{
				Arc.container().instance( RouteOptimizer.class ).get().removeListener( this );
				return;
			}
			sink.send( sse.newEventBuilder().name( "route" ).mediaType( MediaType.APPLICATION_JSON_TYPE ).data( RoutingPlan.class, plan ).build() )
					.exceptionally( failure ->
					{
						// A failed send closes the sink, so the next plan removes the listener.
						sink.close();
						return null;
					} );
		}
	}
}
