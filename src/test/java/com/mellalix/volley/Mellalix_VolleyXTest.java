/*
 * Checks the Volley wrapper Mellalix_VolleyX against a loopback HttpServer. Each test queues a
 * request built by the wrapper and waits for the matching event sub in Module, which records the
 * event's sender and argument in a shared static map. setUp clears that map, builds a process BA
 * that loads Module's subs, and initializes the wrapper with the prefix EV that Module's _ev_
 * names match. The tests cover string, JSON, multipart, download and image requests, a failing
 * request, the accept-all SSL queue and the offline connectivity check.
 */
package com.mellalix.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import objects.Hitex_JSONArray;
import objects.Hitex_JSONObject;

@RunWith(RobolectricTestRunner.class)
public class Mellalix_VolleyXTest {
	/** The module whose subs the wrapper's events reach: each stores its sender and argument. */
	public static class Module {
		/**
		 * Keyed by event name without the prefix. A repeat of an event overwrites the earlier
		 * entry, which is why tests clear the map between requests.
		 */
		static final HashMap<String, Object[]> got = new HashMap<>();

		static void got(String event, Object value) {
			// BA.senderHolder holds the sender of the event being raised, read while the sub runs.
			got.put(event, new Object[] {BA.senderHolder.get(), value});
		}

		public static void _ev_onresponse(String response) {
			got("onresponse", response);
		}

		public static void _ev_onerrorresponse(objects.VolleyError error) {
			got("onerrorresponse", error.getMessage());
		}

		public static void _ev_onjsonobjectresponse(Hitex_JSONObject json) {
			got("onjsonobjectresponse", json.getObject());
		}

		public static void _ev_onjsonarrayresponse(Hitex_JSONArray json) {
			got("onjsonarrayresponse", json.getObject());
		}

		public static void _ev_onimageresponse(anywheresoftware.b4a.objects.drawable.BitmapDrawable image) {
			got("onimageresponse", image.getObject().getBitmap());
		}

		public static void _ev_parsenetworkresponse(objects.Hitex_NetworkResponse response) {
			// Only the HTTP status code is recorded.
			got("parsenetworkresponse", response.getObject().statusCode);
		}
	}

	static HttpServer server;
	static String url;
	static byte[] picture;
	Mellalix_VolleyX volley;

	/** Answers /echo with the request's method and body; anything else is 404. */
	@BeforeClass
	public static void startServer() throws Exception {
		// Kept both for the /1.jpg reply and for comparing the downloaded file.
		picture = Files.readAllBytes(Paths.get("stubs/backend/pics/1.jpg"));
		// Port 0 lets the system pick a free port on the loopback address; url takes the real port
		// once the server starts.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			byte[] body = ex.getRequestBody().readAllBytes();
			String path = ex.getRequestURI().getPath();
			// /form prefixes its reply with the request's Content-Type line, so the multipart
			// boundary header can be checked.
			String type = path.equals("/form") ? ex.getRequestHeaders().getFirst("Content-Type") + "\n" : "";
			// /echo and /form reply with the method, a space and the body, trimmed; a GET with an
			// empty body gives just "GET". /json returns the body unchanged, /1.jpg returns the
			// picture, and anything else gets null and therefore a 404.
			byte[] reply = path.equals("/echo") || path.equals("/form") ? (type + ex.getRequestMethod() + " " + new String(body, StandardCharsets.UTF_8)).trim().getBytes(StandardCharsets.UTF_8)
					: path.equals("/json") ? body : path.equals("/1.jpg") ? picture : null;
			// A length of -1 tells HttpServer there is no response body.
			ex.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
			if (reply != null)
				ex.getResponseBody().write(reply);
			ex.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void setUp() {
		Module.got.clear();
		BA processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.lannenix.juventus", "module");
		processBA.loadHtSubs(Module.class);
		volley = new Mellalix_VolleyX();
		volley.Initialize(processBA, "EV");
	}

	/** Runs the main looper until the event has come (the requests run on Volley's threads). */
	static Object[] await(String event) throws InterruptedException {
		// Up to 400 rounds of idling the main looper plus 25 ms of sleep, about 10 s in total;
		// idling runs deliveries posted from Volley's threads.
		for (int i = 0; i < 400 && !Module.got.containsKey(event); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(event + " not raised", Module.got.containsKey(event));
		return Module.got.get(event);
	}

	@Test
	public void stringRequestsGetAndPostWithBody() throws Exception {
		volley.AddToRequestQueue(volley.StringRequest("get", volley.GET, url + "/echo"));
		// The sender is the tag given to the request, and the argument is the echoed "GET".
		assertEquals("get", await("onresponse")[0]);
		assertEquals("GET", Module.got.get("onresponse")[1]);
		// The same request also raises parsenetworkresponse with status 200.
		assertEquals(200, await("parsenetworkresponse")[1]);
		Module.got.clear();
		volley.AddToRequestQueue(volley.StringRequest2("post", volley.POST, url + "/echo", "packagename=a.b"));
		assertEquals("POST packagename=a.b", await("onresponse")[1]);
	}

	@Test
	public void jsonObjectAndArrayRequests() throws Exception {
		Hitex_JSONObject object = new Hitex_JSONObject(new JSONObject("{\"club\":\"Juventus\"}"));
		volley.AddToRequestQueue(volley.JsonObjectRequest("o", volley.POST, url + "/json", object));
		assertEquals("Juventus", ((JSONObject) await("onjsonobjectresponse")[1]).getString("club"));
		volley.AddToRequestQueue(volley.JsonArrayRequest("a", volley.POST, url + "/json", new Hitex_JSONArray(new JSONArray("[1,2]"))));
		assertEquals(2, ((JSONArray) await("onjsonarrayresponse")[1]).getInt(1));
	}

	@Test
	public void multipartUploadSendsParamsAndFile() throws Exception {
		requests.Hitex_MultiPartRequest simple = volley.SimpleMultiPartRequest(volley.POST, url + "/echo");
		// Wraps the multipart request's underlying object as a Hitex_Request; its events carry
		// that object itself as the sender, not a tag.
		volley.AddToRequestQueue((requests.Hitex_Request) AbsObjectWrapper.ConvertToWrapper(new requests.Hitex_Request(), simple.getObject()));
		assertSame(simple.getObject(), await("onresponse")[0]);
		Module.got.clear();

		File file = File.createTempFile("upload", ".txt");
		Files.write(file.toPath(), "file content".getBytes(StandardCharsets.UTF_8));
		Map params = new Map();
		params.Initialize();
		params.Put("user", "juve");
		// The params map gives a form field user, and the file is sent as a part named document;
		// the echo shows the filename as 1.txt whatever the temp file is called.
		volley.AddToRequestQueue(volley.SimpleMultiPartRequestFixed("m", volley.POST, url + "/form", params, file.getPath()));
		String echoed = (String) await("onresponse")[1];
		assertTrue(echoed, echoed.startsWith("multipart/form-data;boundary="));
		assertTrue(echoed, echoed.contains("name=\"user\"\r\n\r\njuve") && echoed.contains("name=\"document\"; filename=\"1.txt\""));
		assertTrue(echoed, echoed.contains("file content"));
	}

	@Test
	public void downloadSavesFileAndImageIsScaled() throws Exception {
		File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "1.jpg");
		volley.AddToRequestQueue(volley.DownloadRequest("d", url + "/1.jpg", target.getPath()));
		// The download's onresponse argument is the target path, and the file must match the
		// served bytes exactly.
		assertEquals(target.getPath(), await("onresponse")[1]);
		assertTrue(java.util.Arrays.equals(picture, Files.readAllBytes(target.toPath())));

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Attaches a BA built on a real activity to the shared process BA, through a weak
		// reference, before the image request.
		volley.ba.sharedProcessBA.activityBA = new WeakReference<>(new BA(activity, null, volley.ba, null, "module"));
		volley.AddToRequestQueue(volley.ImageRequest("i", url + "/1.jpg", 32, 32));
		android.graphics.Bitmap bitmap = (android.graphics.Bitmap) await("onimageresponse")[1];
		// The request asks for at most 32 by 32, and the decoded bitmap comes back at exactly that
		// size.
		assertEquals(32, bitmap.getWidth());
		assertEquals(32, bitmap.getHeight());
	}

	@Test
	public void failingRequestRaisesOnErrorResponse() throws Exception {
		// /missing is answered with 404, so only the error event fires, with a message naming the
		// status.
		volley.AddToRequestQueue(volley.StringRequest("missing", volley.GET, url + "/missing"));
		Object[] error = await("onerrorresponse");
		assertEquals("missing", error[0]);
		assertTrue((String) error[1], ((String) error[1]).contains("404"));
		assertFalse(Module.got.containsKey("onresponse"));
	}

	@Test
	public void acceptAllQueueLeavesTheDefaultSocketFactory() throws Exception {
		javax.net.ssl.SSLSocketFactory before = javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory();
		// Nothing listens on port 1, so the request fails. The process-wide default SSL socket
		// factory must still be the same object afterwards.
		volley.AddToRequestQueueAcceptAllSSL(volley.StringRequest("ssl", volley.GET, "https://127.0.0.1:1/"));
		assertEquals("ssl", await("onerrorresponse")[0]);
		assertSame(before, javax.net.ssl.HttpsURLConnection.getDefaultSSLSocketFactory());
	}

	/** The run's hosts file knows only the backend host and localhost, so the internet is away. */
	@Test
	public void internetConnectionAvailableIsFalseOffline() {
		assertFalse(volley.InternetConnectionAvailable(3000));
	}
}
