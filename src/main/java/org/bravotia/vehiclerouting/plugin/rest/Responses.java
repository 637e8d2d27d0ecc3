/*
 * Builds the responses the location, vehicle and demo resources share, so that their status codes
 * and content types match.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import java.util.function.Supplier;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * The answers the resources share: 400 with its message for invalid input, 404 for an unknown id.
 */
final class Responses
{
	private Responses()
	{
	}

	/**
	 * Only IllegalArgumentException becomes a 400; any other exception from the action propagates.
	 */
	static Response ok( Supplier<?> action )
	{
		try
		{
			return Response.ok( action.get(), MediaType.APPLICATION_JSON_TYPE ).build();
		}
		catch( IllegalArgumentException e )
		{
			return Response.status( Response.Status.BAD_REQUEST ).entity( e.getMessage() ).type( MediaType.TEXT_PLAIN_TYPE ).build();
		}
	}

	/**
	 * 204 with no body on success, otherwise 404.
	 */
	static Response removed( boolean removed, String what )
	{
		return removed ? Response.noContent().build() : notFound( "No " + what + " has that id." );
	}

	static Response notFound( String message )
	{
		return Response.status( Response.Status.NOT_FOUND ).entity( message ).type( MediaType.TEXT_PLAIN_TYPE ).build();
	}
}
