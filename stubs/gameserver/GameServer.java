/*
 * Stand-in for the game's server, which cannot be had here: a small HTTP program on this machine
 * that answers the login helper. GET /login?sid=...&partnerId=... with a non-empty session id gets
 * {"code":0,"servers":[{"id":..,"name":..}]} from the server list file (one "id,name" a line); an
 * empty session id is refused with 403 and a code of -1.
 *
 * Run: java -cp target/classes gameserver.GameServer stubs/servers.txt [port]  (port 0 or none: a
 * free one)
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class GameServer {
	private final HttpServer server;
	private final String serverList;

	public GameServer(String serverListFile, int port) throws IOException {
		StringBuilder json = new StringBuilder();
		List<String> lines = Files.readAllLines(Paths.get(serverListFile), StandardCharsets.UTF_8);
		for (String line : lines) {
			String[] parts = line.split(",", 2);
			if (parts.length == 2) {
				json.append(json.length() == 0 ? "" : ",").append("{\"id\":").append(quote(parts[0].trim()))
						.append(",\"name\":").append(quote(parts[1].trim())).append('}');
			}
		}
		serverList = "{\"code\":0,\"servers\":[" + json + "]}";
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/login", this::login);
		server.start();
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private void login(HttpExchange exchange) throws IOException {
		String sid = "";
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("sid=")) {
				sid = URLDecoder.decode(pair.substring(4), "UTF-8");
			}
		}
		boolean ok = !sid.isEmpty();
		byte[] body = (ok ? serverList : "{\"code\":-1,\"msg\":\"empty session id\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(ok ? 200 : 403, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The address that the app's API-address setting takes. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		GameServer gameServer = new GameServer(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("game server on " + gameServer.address());
	}
}
