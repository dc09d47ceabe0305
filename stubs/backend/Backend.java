// Stand-in for the app's backend server (https://config-host.example), which can't be had. It answers
// the starter's POST /mellalix-remoteconfig/remote.php with the config kept in remote.properties for the
// posted packagename (an unknown package gets 404), and serves the placeholder pictures under /pics/.
// Start:  java stubs/backend/Backend.java [port, default 443] [data folder, default stubs/backend]
// The app's JVM then needs -Djdk.net.hosts.file=stubs/backend/hosts (config-host.example is this
// machine) and -Djavax.net.ssl.trustStore=stubs/backend/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit.
// server.p12 (its key and self-signed certificate) and truststore.p12 (that certificate) were made with:
//   keytool -genkeypair -keystore server.p12 -storepass changeit -alias config-host -keyalg RSA -keysize 2048
//     -validity 36500 -dname CN=config-host.example -ext SAN=dns:config-host.example,ip:127.0.0.1
//   keytool -exportcert -keystore server.p12 -storepass changeit -alias config-host -file c.crt
//   keytool -importcert -noprompt -keystore truststore.p12 -storepass changeit -alias config-host -file c.crt
// The pictures are solid-colour 64x64 JPEGs (banner.jpg 320x50) written with ImageIO.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Properties;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 443, Paths.get(args.length > 1 ? args[1] : "stubs/backend"));
	}

	public static HttpsServer start(int port, Path folder) throws Exception {
		Path dir = folder.toAbsolutePath().normalize();
		char[] password = "changeit".toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
			keys.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/mellalix-remoteconfig/remote.php", ex -> config(ex, dir));
		server.createContext("/pics/", ex -> {
			Path file = dir.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
			if (file.startsWith(dir.resolve("pics")) && Files.isRegularFile(file))
				reply(ex, 200, "image/jpeg", Files.readAllBytes(file));
			else
				reply(ex, 404, "text/plain", "not found".getBytes(UTF_8));
		});
		server.start();
		System.out.println("backend on https://config-host.example:" + server.getAddress().getPort() + " serving " + dir);
		return server;
	}

	private static void config(HttpExchange ex, Path dir) throws IOException {
		String packageName = "";
		for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&"))
			if (pair.startsWith("packagename="))
				packageName = URLDecoder.decode(pair.substring(12), UTF_8);
		Properties configs = new Properties();
		try (Reader in = Files.newBufferedReader(dir.resolve("remote.properties"))) {
			configs.load(in);
		}
		String config = configs.getProperty(packageName);
		if (config == null)
			reply(ex, 404, "text/plain", ("unknown package: " + packageName).getBytes(UTF_8));
		else
			reply(ex, 200, "application/json; charset=utf-8", config.getBytes(UTF_8));
	}

	private static void reply(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}
}
