/*
 * Handles POST /clear by fetching the RouteOptimizer bean from the container on each call and
 * telling it to clear.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.POST;
import javax.ws.rs.Path;

import io.quarkus.arc.Arc;

import org.bravotia.vehiclerouting.plugin.planner.RouteOptimizer;

/**
 * Removes all locations and vehicles.
 */
@Path( "/clear" )
public class ClearResource
{
	@POST
	public void clear()
	{
		Arc.container().instance( RouteOptimizer.class ).get().clear();
	}
}
