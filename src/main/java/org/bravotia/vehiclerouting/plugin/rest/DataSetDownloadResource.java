package org.bravotia.vehiclerouting.plugin.rest;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import io.quarkus.arc.Arc;

import org.bravotia.vehiclerouting.plugin.planner.RouteOptimizer;

/**
 * The current plan as a file in the format of the demo data sets.
 */
@Path( "/dataset/export" )
public class DataSetDownloadResource
{
	@GET
	@Produces( MediaType.APPLICATION_JSON )
	public Response exportDataSet()
	{
		return Response.ok( Arc.container().instance( RouteOptimizer.class ).get().export( "Download" ) )
				.header( "Content-Disposition", "attachment; filename=\"vehicle-routing.json\"" ).build();
	}
}
