/*
 * Stand-in for the geocoding web service that YahooGeocoder called, which is gone. A small HTTP
 * server on this machine that answers the geocoder's GET (street, city, state, zip) with a
 * ResultSet document holding one Result per address of its address file that matches.
 *
 * Address file: one address a line, tab-separated: street, city, state, zip, latitude, longitude.
 * Blank lines and lines starting with # are skipped.
 */
package stubs.geocoder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class GeocodingServer {

	/**
	 * Usage: GeocodingServer PORT ADDRESS_FILE
	 */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Geocoding stand-in listening on http://localhost:" + server.getAddress().getPort() + "/");
	}

	/**
	 * Starts the server on the loopback address (port 0 picks a free port) and returns it.
	 */
	public static HttpServer start(int port, String addressFile) throws IOException {
		List<String[]> addresses = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get(addressFile), StandardCharsets.UTF_8)) {
			if (!line.trim().equals("") && !line.startsWith("#")) {
				addresses.add(line.split("\t"));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> query = new HashMap<String, String>();
			String rawQuery = exchange.getRequestURI().getRawQuery();
			for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8).trim() : "");
			}
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><ResultSet xmlns=\"urn:yahoo:maps\">");
			for (String[] a : addresses) {
				// Street and city must match; an empty state or zip in the query matches any.
				if (a[0].equalsIgnoreCase(query.getOrDefault("street", "")) && a[1].equalsIgnoreCase(query.getOrDefault("city", ""))
						&& (query.getOrDefault("state", "").equals("") || a[2].equalsIgnoreCase(query.get("state")))
						&& (query.getOrDefault("zip", "").equals("") || a[3].equalsIgnoreCase(query.get("zip")))) {
					xml.append("<Result precision=\"address\"><Latitude>" + a[4] + "</Latitude><Longitude>" + a[5] + "</Longitude><Address>"
							+ escape(a[0]) + "</Address><City>" + escape(a[1]) + "</City><State>" + escape(a[2]) + "</State><Zip>" + escape(a[3])
							+ "</Zip><Country>US</Country></Result>");
				}
			}
			byte[] body = xml.append("</ResultSet>").toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;");
	}
}
