/*
 * Runs end-to-end HTTP tests against the started application. Each test first clears the plan with
 * POST /clear, then drives the REST endpoints through TestApplication.send and checks the JSON
 * they return. Solver results are read from the server-sent events stream: routeEvent parses each
 * data line as JSON and waits up to 30 seconds for the first event that matches a predicate. The
 * helpers location and json assert a 200 status and parse the body, so a failed request stops the
 * test with the server's body as the message.
 */
package org.bravotia.vehiclerouting.plugin.rest;

import static org.bravotia.vehiclerouting.plugin.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.bravotia.vehiclerouting.plugin.TestApplication;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServiceTest
{
	private static final ObjectMapper MAPPER = new ObjectMapper();

	@BeforeEach
	void startAndClear() throws Exception
	{
		TestApplication.start();
		// Clearing here means each test starts from an empty plan, whatever earlier tests added.
		assertEquals( 204, send( "POST", "/clear", null ).statusCode() );
	}

	@Test
	void startedProgramAnswersFromTheServletDeployment() throws Exception
	{
		HttpResponse<String> serverInfo = send( "GET", "/serverInfo", null );
		assertEquals( 200, serverInfo.statusCode() );
		// The single Brussels demo lists 10 visits; demoReplacesThePlan expects 11 locations, the
		// depot plus those 10.
		assertEquals( "{\"demos\":[{\"name\":\"Brussels\",\"visits\":10}]}", serverInfo.body() );
	}

	@Test
	void pageIsServedAtRoot() throws Exception
	{
		HttpResponse<String> page = send( "GET", "/", null );
		assertEquals( 200, page.statusCode() );
		// The page subscribes to the same events path that routeEvent reads.
		assertTrue( page.body().contains( "new EventSource('events')" ) );
	}

	@Test
	void addedDepotVisitsAndVehicleYieldARouteEventThatAssignsThem() throws Exception
	{
		location( 50.8467, 4.3525, "Depot" );
		long atomium = location( 50.8949, 4.3415, "Atomium" );
		long flagey = location( 50.8275, 4.3723, "Flagey" );
		JsonNode vehicle = json( send( "POST", "/vehicle", "{\"name\":\"Van\",\"capacity\":2}" ) );
		assertEquals( "Van", vehicle.get( "name" ).asText() );

		// Earlier events can arrive before the solver has assigned both visits, so this waits for
		// one whose first route holds two.
		JsonNode route = routeEvent( plan -> plan.at( "/routes/0/visits" ).size() == 2 ).at( "/routes/0" );
		assertEquals( vehicle.get( "id" ).asLong(), route.get( "id" ).asLong() );
		// The order of visits on the route is not fixed, so the ids are compared as a sum.
		assertEquals( atomium + flagey, route.at( "/visits/0/id" ).asLong() + route.at( "/visits/1/id" ).asLong() );
		assertTrue( route.get( "distance" ).asLong() > 0 );
	}

	@Test
	void removedLocationAndVehicleLeaveThePlan() throws Exception
	{
		location( 50.8467, 4.3525, "Depot" );
		long visit = location( 50.8949, 4.3415, "Atomium" );
		// The vehicle is created without a name, with capacity for one visit.
		long vehicle = json( send( "POST", "/vehicle", "{\"capacity\":1}" ) ).get( "id" ).asLong();
		assertEquals( 204, send( "DELETE", "/location/" + visit, null ).statusCode() );
		assertEquals( 204, send( "DELETE", "/vehicle/" + vehicle, null ).statusCode() );
		// Accepts the first event, the one sent on connect, which is opened only after both
		// deletes returned 204.
		JsonNode plan = routeEvent( event -> true );
		assertEquals( 0, plan.get( "visits" ).size() );
		assertEquals( 0, plan.get( "routes" ).size() );
		assertEquals( "Depot", plan.at( "/depot/description" ).asText() );
	}

	@Test
	void clearRemovesAllLocationsAndVehicles() throws Exception
	{
		assertEquals( 200, send( "POST", "/demo/Brussels", null ).statusCode() );
		assertEquals( 204, send( "POST", "/clear", null ).statusCode() );
		JsonNode plan = routeEvent( event -> true );
		// After a clear there is no depot, so the field is JSON null rather than missing.
		assertTrue( plan.get( "depot" ).isNull() );
		assertEquals( 0, plan.get( "routes" ).size() );
	}

	@Test
	void demoReplacesThePlan() throws Exception
	{
		// This location is added before the demo loads; the count of 11 below shows the demo
		// dropped it.
		location( 10, 10, "Elsewhere" );
		assertEquals( 200, send( "POST", "/demo/Brussels", null ).statusCode() );
		JsonNode dataSet = json( send( "GET", "/dataset/export", null ) );
		assertEquals( 11, dataSet.get( "locations" ).size() );
		assertEquals( "Grand-Place (depot)", dataSet.at( "/locations/0/description" ).asText() );
		assertEquals( 3, dataSet.get( "vehicles" ).size() );
	}

	@Test
	void downloadedDataSetLoadsBackToTheSamePlan() throws Exception
	{
		location( 50.8467, 4.3525, "Depot" );
		location( 50.8949, 4.3415, "Atomium" );
		send( "POST", "/vehicle", "{\"name\":\"Van\",\"capacity\":3}" );
		HttpResponse<String> download = send( "GET", "/dataset/export", null );
		// The export is sent as a download attachment.
		assertTrue( download.headers().firstValue( "Content-Disposition" ).orElse( "" ).startsWith( "attachment" ) );
		send( "POST", "/clear", null );
		// Loading the exported body and exporting again must give the same text.
		assertEquals( 200, send( "PUT", "/demo", download.body() ).statusCode() );
		assertEquals( download.body(), send( "GET", "/dataset/export", null ).body() );
	}

	@Test
	void badInputAnswers400AndUnknownIds404() throws Exception
	{
		// The calls below send, in order: a missing latitude, latitude 91, longitude -181,
		// capacity 0, and a missing capacity.
		assertBadRequest( "/location", "{\"longitude\":4.35}" );
		assertBadRequest( "/location", "{\"latitude\":91,\"longitude\":4.35}" );
		assertBadRequest( "/location", "{\"latitude\":50,\"longitude\":-181}" );
		assertBadRequest( "/vehicle", "{\"name\":\"Van\",\"capacity\":0}" );
		assertBadRequest( "/vehicle", "{\"name\":\"Van\"}" );
		location( 50.8467, 4.3525, "Depot" );
		// An invalid dataset is rejected, and the next line shows the existing single location was
		// kept.
		assertEquals( 400, send( "PUT", "/demo", "{\"locations\":[{\"latitude\":95,\"longitude\":1}],\"vehicles\":[]}" ).statusCode() );
		assertEquals( 1, json( send( "GET", "/dataset/export", null ) ).get( "locations" ).size() );
		assertEquals( 404, send( "DELETE", "/location/99999", null ).statusCode() );
		assertEquals( 404, send( "DELETE", "/vehicle/99999", null ).statusCode() );
		assertEquals( 404, send( "POST", "/demo/Atlantis", null ).statusCode() );
	}

	private static void assertBadRequest( String path, String json ) throws Exception
	{
		HttpResponse<String> response = send( "POST", path, json );
		assertEquals( 400, response.statusCode() );
		// Error bodies are sentences starting with "A " or "The "; the body is passed as the
		// failure message.
		assertTrue( response.body().startsWith( "A " ) || response.body().startsWith( "The " ), response.body() );
	}

	private static long location( double latitude, double longitude, String description ) throws Exception
	{
		// Builds the JSON by joining strings, so a description containing a quote would break it;
		// a double such as 10 prints as 10.0.
		return json( send( "POST", "/location", "{\"latitude\":" + latitude + ",\"longitude\":" + longitude + ",\"description\":\""
				+ description + "\"}" ) ).get( "id" ).asLong();
	}

	private static JsonNode json( HttpResponse<String> response ) throws Exception
	{
		assertEquals( 200, response.statusCode(), response.body() );
		return MAPPER.readTree( response.body() );
	}

	/**
	 * The first route event, from the one sent on connect on, that matches.
	 */
	private static JsonNode routeEvent( Predicate<JsonNode> matches ) throws Exception
	{
		// ofLines delivers the event stream line by line as it arrives rather than after the
		// connection closes.
		HttpResponse<Stream<String>> events = TestApplication.client().send( TestApplication.request( "/events" ).build(),
				HttpResponse.BodyHandlers.ofLines() );
		try ( Stream<String> lines = events.body() )
		{
			// Reading in supplyAsync lets get(30, SECONDS) bound the wait. substring(5) drops the
			// "data:" prefix. If the stream ends with no match, orElseThrow fails the test;
			// closing lines on exit ends the connection.
			return CompletableFuture.supplyAsync( () -> lines.filter( line -> line.startsWith( "data:" ) ).map( line ->
			{
				try
				{
					return MAPPER.readTree( line.substring( 5 ) );
				}
				catch( Exception e )
				{
					throw new IllegalStateException( e );
				}
			} ).filter( matches ).findFirst().orElseThrow() ).get( 30, TimeUnit.SECONDS );
		}
	}
}
