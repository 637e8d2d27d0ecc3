/*
 * Tests call start first; it boots the application on a background thread and waits until it
 * answers, after which send and request address it through baseUrl.
 */
package org.bravotia.vehiclerouting.plugin;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import io.quarkus.runtime.Quarkus;

/**
 * Starts the program once per test run, as its main does, on a free port.
 */
public final class TestApplication
{
	private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout( Duration.ofSeconds( 5 ) ).build();

	/**
	 * Null until the first start, so it also marks whether the application is running.
	 */
	private static String baseUrl;

	private TestApplication()
	{
	}

	public static synchronized String start() throws Exception
	{
		if ( baseUrl == null )
		{
			int port;
			// Port 0 lets the system pick a free port; the socket is closed before the application
			// binds it.
			try ( ServerSocket socket = new ServerSocket( 0 ) )
			{
				port = socket.getLocalPort();
			}
			System.setProperty( "quarkus.http.port", String.valueOf( port ) );
			Thread main = new Thread( () -> Quarkus.run( null, ( exitCode, failure ) -> {}, new String[0] ) );
			// A daemon thread lets the test JVM exit without stopping the application.
			main.setDaemon( true );
			main.start();
			baseUrl = "http://localhost:" + port;
			// Polls every 200 ms for up to 60 seconds; connection failures are retried until the
			// deadline and then rethrown.
			for ( long deadline = System.currentTimeMillis() + 60_000; ; Thread.sleep( 200 ) )
			{
				try
				{
					send( "GET", "/serverInfo", null );
					break;
				}
				catch( java.io.IOException e )
				{
					if ( System.currentTimeMillis() > deadline )
					{
						throw e;
					}
				}
			}
		}
		return baseUrl;
	}

	public static HttpResponse<String> send( String method, String path, String json ) throws Exception
	{
		return CLIENT.send( request( path ).method( method, json == null ? HttpRequest.BodyPublishers.noBody()
				: HttpRequest.BodyPublishers.ofString( json ) ).header( "Content-Type", "application/json" ).build(),
				HttpResponse.BodyHandlers.ofString() );
	}

	public static HttpRequest.Builder request( String path )
	{
		return HttpRequest.newBuilder( URI.create( baseUrl + path ) ).timeout( Duration.ofSeconds( 30 ) );
	}

	public static HttpClient client()
	{
		return CLIENT;
	}
}
