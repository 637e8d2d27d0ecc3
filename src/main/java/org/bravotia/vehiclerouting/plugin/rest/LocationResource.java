/*
 * Forwards location changes to the RouteOptimizer bean, looked up once per resource instance, and
 * maps the outcome through Responses.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import io.quarkus.arc.Arc;

import org.bravotia.vehiclerouting.plugin.planner.DataSet;
import org.bravotia.vehiclerouting.plugin.planner.RouteOptimizer;

/**
 * Adds a location, the first one being the depot and the others visits, and removes one.
 */
@Path( "/location" )
public class LocationResource
{
	private final RouteOptimizer routeOptimizer = Arc.container().instance( RouteOptimizer.class ).get();

	@POST
	@Consumes( MediaType.APPLICATION_JSON )
	public Response addLocation( DataSet.Location location )
	{
		// Answers 200 with the optimizer's result as JSON, or 400 when the optimizer rejects the
		// location with IllegalArgumentException.
		return Responses.ok( () -> routeOptimizer.addLocation( location ) );
	}

	@DELETE
	@Path( "/{id}" )
	public Response removeLocation( @PathParam( "id" ) long id )
	{
		// 204 when a location was removed, 404 when none had the id.
		return Responses.removed( routeOptimizer.removeLocation( id ), "location" );
	}
}
