/*
 * Runs HttpConnections.onGetNet against a local HttpServer and checks that each request yields
 * exactly one callback, delivered off the test thread. Success gives code 0 with the openid from
 * the JSON body. A 404, a body without openid and a stopped server each give code 1 with the same
 * text.
 */
package com.utility.yuet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectionsTest
{
    private final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
    private HttpServer server;

    // /ok has an openid, /missing is a 404, other paths lack the openid
    @Before
    public void serve() throws Exception
    {
        // Port 0 makes the OS pick a free port, which call reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.equals("/ok") ? "{\"openid\":\"id-7\"}" : "{\"name\":\"x\"}").getBytes();
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    // the one callback, marked if on the caller's thread
    private String call(String path) throws Exception
    {
        Thread caller = Thread.currentThread();
        HttpConnections.onGetNet("http://127.0.0.1:" + server.getAddress().getPort() + path,
                (code, result) -> results.add(code + " " + result + (Thread.currentThread() == caller ? " on caller" : "")));
        String first = results.poll(10, TimeUnit.SECONDS);
        // Half a second with no second result shows that no duplicate callback arrives.
        assertNull(results.poll(500, TimeUnit.MILLISECONDS));
        return first;
    }

    @Test
    public void openidIsReturnedOnAnotherThread() throws Exception
    {
        assertEquals("0 id-7", call("/ok"));
        server.stop(0);
    }

    @Test
    public void notFoundMissingOpenidAndRefusedConnectionFailOnce() throws Exception
    {
        assertEquals("1 000007", call("/missing"));
        assertEquals("1 000007", call("/noopenid"));
        server.stop(0);
        // With the server stopped the connection is refused, which must still produce a single
        // failure callback.
        assertEquals("1 000007", call("/ok"));
    }
}
