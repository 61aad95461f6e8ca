// Offer-wall stand-in. The offer network's server can't be had, so this small program serves, on
// loopback only, the offers of offers.json beside it in the form that the app's ScoreLoadTask
// parses, and the logo images in logos/. It awards no points. "{host}" in offers.json becomes
// this server's own address. Run from the project root:
//     java stubs/offerwall/Server.java 8099 [folder of offers.json, default stubs/offerwall]
// GET /<uid>/offers?page=N...  -> offers.json        GET /logo/<name>  -> logos/<name>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Server {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		Path dir = Path.of(args.length > 1 ? args[1] : "stubs/offerwall");
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> serve(exchange, dir));
		server.start();
		System.out.println("offer-wall stand-in on http://127.0.0.1:" + port);
	}

	static void serve(HttpExchange exchange, Path dir) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type;
		if (path.startsWith("/logo/")) {
			// Only a plain file name is looked up, never a path out of logos/.
			Path file = dir.resolve("logos").resolve(Path.of(path.substring(6)).getFileName());
			body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			type = "image/png";
		} else if (path.endsWith("/offers")) {
			String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
			body = Files.readString(dir.resolve("offers.json"), StandardCharsets.UTF_8)
					.replace("{host}", host).getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		} else {
			body = null;
			type = null;
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}
}
