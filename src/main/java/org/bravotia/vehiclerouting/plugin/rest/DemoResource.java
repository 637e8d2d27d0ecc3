/*
 * Both endpoints end in the same path: the data set is loaded into the RouteOptimizer and the new
 * plan is returned as JSON.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import io.quarkus.arc.Arc;

import org.bravotia.vehiclerouting.plugin.planner.DataSet;
import org.bravotia.vehiclerouting.plugin.planner.RouteOptimizer;

/**
 * Replaces the plan with a demo data set, named or sent in the body, as the download gives it.
 */
@Path( "/demo" )
public class DemoResource
{
	private final RouteOptimizer routeOptimizer = Arc.container().instance( RouteOptimizer.class ).get();

	@POST
	@Path( "/{name}" )
	public Response loadDemo( @PathParam( "name" ) String name )
	{
		// An unknown name answers 404 without loading anything.
		DataSet demo = routeOptimizer.demos().get( name );
		if ( demo == null )
		{
			return Responses.notFound( "No demo data set is named " + name + "." );
		}
		return loadDataSet( demo );
	}

	@PUT
	@Consumes( MediaType.APPLICATION_JSON )
	public Response loadDataSet( DataSet dataSet )
	{
		// Loading and planning run inside Responses.ok, so an IllegalArgumentException from either
		// becomes a 400 with its message.
		return Responses.ok( () ->
		{
			routeOptimizer.load( dataSet );
			return routeOptimizer.plan();
		} );
	}
}
