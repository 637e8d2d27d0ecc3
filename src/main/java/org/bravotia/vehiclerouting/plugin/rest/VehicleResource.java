/*
 * Forwards vehicle changes to the RouteOptimizer bean, looked up once per resource instance, and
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
 * Adds a vehicle and removes one.
 */
@Path( "/vehicle" )
public class VehicleResource
{
	private final RouteOptimizer routeOptimizer = Arc.container().instance( RouteOptimizer.class ).get();

	@POST
	@Consumes( MediaType.APPLICATION_JSON )
	public Response addVehicle( DataSet.Vehicle vehicle )
	{
		// 200 with the optimizer's result as JSON, or 400 with its message when it throws
		// IllegalArgumentException.
		return Responses.ok( () -> routeOptimizer.addVehicle( vehicle ) );
	}

	@DELETE
	@Path( "/{id}" )
	public Response removeVehicle( @PathParam( "id" ) long id )
	{
		// 204 when removed, 404 when no vehicle had the id.
		return Responses.removed( routeOptimizer.removeVehicle( id ), "vehicle" );
	}
}
