/*
 * Exposes Volley HTTP requests to B4A code. Each builder method creates a Volley request whose
 * listeners raise B4A events named from the prefix given to Initialize, stores it as this
 * wrapper's object, and returns it wrapped in Hitex_Request. Initialize must run before any
 * listener fires, because every listener reads ba and EventName. AddToRequestQueue sends built
 * requests through the MySingleton queue, while the two SSL variants share a queue held in this
 * object that is built on first use with a custom HurlStack. Helpers also list non-system
 * packages, install a process-wide cookie handler and test name resolution with a timeout.
 */
package com.mellalix.volley;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.StrictMode;

import anywheresoftware.b4a.BA;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.cache.plus.ImageRequest;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.request.DownloadRequest;
import com.android.volley.request.JsonArrayRequest;
import com.android.volley.request.JsonObjectRequest;
import com.android.volley.request.SimpleMultiPartRequest;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import helper.MySingleton;
import helper.VolleyMultipartRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import objects.Hitex_JSONArray;
import objects.Hitex_JSONObject;
import objects.Hitex_NetworkResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import requests.Hitex_MultiPartRequest;
import requests.Hitex_Request;
import requests.Hitex_RequestQueue;

/**
 * Wraps a Volley Request for B4A. Every builder below calls setObject with the request it just
 * built, so the wrapper holds the most recently built request and earlier ones are reachable only
 * through the Hitex wrappers returned to the caller.
 */
@BA.Version(1.43f)
@BA.ShortName("Mellalix_VolleyX")
public class Mellalix_VolleyX extends anywheresoftware.b4a.AbsObjectWrapper<Request> {

    /**
     * Lowercased event prefix. Every event name is this plus a fixed lowercase suffix, so a prefix
     * of "Vol" raises vol_onresponse, vol_onerrorresponse and so on.
     */
    private String EventName;
    /**
     * Static, so only the first Initialize call in the process replaces the StrictMode thread
     * policy, whichever instance makes it.
     */
    private static boolean isPolicy;
    /**
     * Receives every raised event. It is set only by Initialize, so a listener that fires before
     * Initialize has run would dereference null.
     */
    public BA ba;
    /**
     * Shared by AddToRequestQueueAcceptAllSSL and AddToRequestQueueSSL. Whichever of them runs
     * first creates it with that call's HurlStack.
     */
    private RequestQueue requestQueue;

    //Http references    
    public int GET = Request.Method.GET;
    /**
     * These codes, like GET above, copy Volley's Request.Method values so that B4A code can pass
     * them as the Method argument of the builders.
     */
    public int POST = Request.Method.POST;
    public int PUT = Request.Method.PUT;
    public int DELETE = Request.Method.DELETE;
    public int HEAD = Request.Method.HEAD;
    public int OPTIONS = Request.Method.OPTIONS;
    public int TRACE = Request.Method.TRACE;
    public int PATCH = Request.Method.PATCH;

    /**
     * With true, a new CookieManager becomes the JVM-wide default handler, so
     * HttpURLConnection-based requests store and resend cookies. Each such call replaces the
     * previous manager and its stored cookies. Passing false does nothing and leaves any handler
     * installed earlier in place.
     */
    public void SetCookieEnabled(boolean isEnable){
        if (isEnable){
            // Set up the cookie manager accepting all cookies
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            CookieHandler.setDefault(cookieManager);
        } 
        
    }
    
    /**
     * Returns the package names of installed apps whose FLAG_SYSTEM bit is clear, in the order the
     * package manager lists them, as an initialized B4A List.
     */
    public anywheresoftware.b4a.objects.collections.List getInstalledPackagesByUser(){
        final PackageManager pm = BA.applicationContext.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.GET_UNINSTALLED_PACKAGES);
        anywheresoftware.b4a.objects.collections.List result = new anywheresoftware.b4a.objects.collections.List();
        result.Initialize();
        for (ApplicationInfo packageInfo : packages) {
            // Only the system bit is tested. Flags holding FLAG_SYSTEM together with other bits
            // still equal FLAG_SYSTEM after masking, so that app is skipped, while flags of 0 mask
            // to 0 and the app is kept.
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                result.Add(packageInfo.packageName);
            }
        } 
        return result;
    }
    
    /**
     * The first call relaxes StrictMode for the calling thread with permitAll. The static flag
     * keeps later calls from rebuilding that policy.
     */
    public void Initialize(BA ba, String EventName) {
        if (!isPolicy) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            isPolicy = true;
        }
        // Lowercased with B4A's culture, so the concatenated names below are entirely lowercase.
        this.EventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
    }

    /**
     * Builds a string request that uses Volley's default body. When the request succeeds,
     * _parsenetworkresponse is raised during parsing on Volley's network thread, then
     * _deliverresponse, then _onresponse once super.deliverResponse calls the listener.
     */
    public Hitex_Request StringRequest(final Object Name, int Method, String URL) {
        StringRequest stringRequest = new StringRequest(Method, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Name is passed as the sender, so B4A handlers can tell concurrent requests apart
                // through Sender.
                ba.raiseEventFromDifferentThread(Name, null, 0, EventName + "_onresponse", false, new String[]{response});
            }
        }, getErrorListener(Name)) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_parsenetworkresponse", false, new Object[]{
                    new Hitex_NetworkResponse(response)});
                // The super call still decodes the body into the String that is delivered. The
                // event only observes the raw response.
                return super.parseNetworkResponse(response);
            }

            @Override
            protected void deliverResponse(String response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_deliverresponse", false, new Object[]{
                    response});
                // Without this super call the listener above would never run and _onresponse would
                // not be raised.
                super.deliverResponse(response);
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return super.getBody();
            }

               
        };
        setObject(stringRequest);
        return new Hitex_Request(getObject());
    }

    /**
     * Same event sequence as StringRequest, but RequestBody is sent as the raw request body.
     */
    public Hitex_Request StringRequest2(final Object Name, int Method, String URL, final String RequestBody) {
        StringRequest stringRequest = new StringRequest(Method, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ba.raiseEventFromDifferentThread(Name, null, 0, EventName + "_onresponse", false, new String[]{response});
            }
        }, getErrorListener(Name)) {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_parsenetworkresponse", false, new Object[]{
                    new Hitex_NetworkResponse(response)});
                return super.parseNetworkResponse(response);
            }

            @Override
            protected void deliverResponse(String response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_deliverresponse", false, new Object[]{
                    response});
                super.deliverResponse(response);
            }

            @Override
            public byte[] getBody() {
                // Encoded again as UTF-8 on every call. For example, "é" becomes two bytes. A null
                // RequestBody throws NullPointerException here when Volley asks for the body.
                return RequestBody.getBytes(StandardCharsets.UTF_8);
            }

               
        };
        
        setObject(stringRequest);
        return new Hitex_Request(getObject());
    }

    /**
     * The wrapped JSONObject is sent as the body only when it is initialized; otherwise null is
     * passed as the JSON body. Success raises _onjsonobjectresponse with the parsed object
     * rewrapped, not _onresponse.
     */
    public Hitex_Request JsonObjectRequest(final Object Name, int Method, String URL, Hitex_JSONObject object) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Method, URL, (object.IsInitialized() ? (JSONObject) object.getObject() : null), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_onjsonobjectresponse", false, new Object[]{
                    new Hitex_JSONObject(response)});
            }
        }, getErrorListener(Name)) {

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_parsenetworkresponse", false, new Object[]{
                    new Hitex_NetworkResponse(response)});
                return super.parseNetworkResponse(response);
            }

            @Override
            protected void deliverResponse(JSONObject response) {
                // Carries the raw org.json object, whereas the listener's event carries a
                // Hitex_JSONObject wrapper.
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_deliverresponse", false, new Object[]{
                    response});
                super.deliverResponse(response);
            }

        };
        setObject(jsonObjectRequest);
        return new Hitex_Request(getObject());
    }

    /**
     * Mirrors JsonObjectRequest for arrays. An uninitialized Hitex_JSONArray gives a null body,
     * and success raises _onjsonarrayresponse with a Hitex_JSONArray.
     */
    public Hitex_Request JsonArrayRequest(final Object Name, int Method, String URL, Hitex_JSONArray object) {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Method, URL, (object.IsInitialized() ? (JSONArray) object.getObject() : null), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_onjsonarrayresponse", false, new Object[]{
                    new Hitex_JSONArray(response)});
            }
        }, getErrorListener(Name)) {

            @Override
            protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_parsenetworkresponse", false, new Object[]{
                    new Hitex_NetworkResponse(response)});
                return super.parseNetworkResponse(response);
            }

            @Override
            protected void deliverResponse(JSONArray response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_deliverresponse", false, new Object[]{
                    response});
                super.deliverResponse(response);
            }

        };
        setObject(jsonArrayRequest);
        return new Hitex_Request(getObject());
    }

    /**
     * Builds a multipart request whose parts are added later through the returned
     * Hitex_MultiPartRequest, which also receives EventName. Its events use the request object
     * itself as sender, because no caller-supplied name exists here.
     */
    public Hitex_MultiPartRequest SimpleMultiPartRequest(int Method, String URL) {
        // The one-element array lets the anonymous listeners refer to the request before its
        // constructor has returned. The cell is filled just below, and listeners fire only after
        // the request has been queued and run, so sender[0] is set by then.
        final Request<?>[] sender = new Request<?>[1];
        SimpleMultiPartRequest multiPartRequest = new SimpleMultiPartRequest(Method, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String string) {
                ba.raiseEventFromDifferentThread(sender[0], null, 1, EventName + "_onresponse", false, new Object[]{
                    string});
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Routes through the shared error listener, so failures raise the same
                // _onerrorresponse event as the other builders, here with the request as sender.
                getErrorListener(sender[0]).onErrorResponse(error);
            }
        });
        sender[0] = multiPartRequest;
        setObject(multiPartRequest);
        return new Hitex_MultiPartRequest(getObject(), EventName);
    }

    /**
     * Builds a multipart request from a B4A Map of text fields and an optional file path. Success
     * raises _parsenetworkresponse, _deliverresponse and then _onresponse with the response body
     * turned into a String.
     */
    public Hitex_Request SimpleMultiPartRequestFixed(final Object Name, int Method, String URL, final anywheresoftware.b4a.objects.collections.Map Params, final String FilePath) {
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Method, URL, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // new String uses the platform default charset, not any charset declared in the
                // response headers.
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_onresponse", false, new Object[]{new String(response.data)});

            }
        }, getErrorListener(Name)) {
            @Override
            protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_parsenetworkresponse", false,
                    new Object[]{new Hitex_NetworkResponse(response)});
                return super.parseNetworkResponse(response);
            }

            @Override
            protected void deliverResponse(NetworkResponse response) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_deliverresponse", false, new Object[]{response});
                super.deliverResponse(response);
            }

            // With a FilePath, the whole file is read into memory on each call and sent as a
            // single part named document with filename 1.txt, whatever the real file name is. With
            // a null path, the superclass decides the file parts.
            @Override
            protected Map<String, DataPart> getByteData() throws AuthFailureError {
                Map<String, DataPart> params = new HashMap<>();
                //file content is sent as the "document" part
                if (FilePath != null){
                    params.put("document", new DataPart("1.txt", FileToByteArray(FilePath)));
                    return params;
                } else {
                    return super.getByteData();
                }
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // A null or uninitialized Map falls back to the superclass params, so the text
                // fields are optional.
                if (Params != null && Params.IsInitialized()){
                    return getJavaMap(Params);
                } else {
                    return super.getParams();
                }
                
            }

            @Override
            public Map<String, String> getHeaders() {
                // A fresh empty map is returned, so this request adds no custom headers of its
                // own.
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            

            @Override
            public String getBodyContentType() {
                return super.getBodyContentType();
            }

        };
        setObject(multipartRequest);
        return new Hitex_Request(getObject());
    }

    /**
     * Sizes the array from File.length() and fills it from the stream. A missing file has length
     * 0, so it yields an empty array. Read errors are only logged, and the array is returned as
     * filled so far, so the caller always gets bytes back rather than an exception.
     */
    private byte[] FileToByteArray(String FilePath) {
        File file = new File(FilePath);
        byte[] bytesArray = new byte[(int) file.length()];

        try (FileInputStream fis = new FileInputStream(file)) {
            fis.read(bytesArray); //read file into bytes[]
            for (int i = 0; i < bytesArray.length; i++) {
                System.out.print((char) bytesArray[i]);
            }
        } catch (FileNotFoundException e) {
            BA.Log("File Not Found.");
            e.printStackTrace();
        } catch (IOException e1) {
            BA.Log("Error Reading The File.");
            e1.printStackTrace();
        }

        return bytesArray;
    }

    /**
     * Walks the B4A map by index from 0 to getSize()-1 and turns each key and value into a String
     * by concatenation. For example, key 5 with value true becomes "5" -> "true", and a null value
     * becomes "null".
     */
    private Map<String, String> getJavaMap(anywheresoftware.b4a.objects.collections.Map ToJavaMap) {
        Map<String, String> javaMap = new HashMap<>();
        for (int i = 0; i < ToJavaMap.getSize(); i++) {
            javaMap.put(ToJavaMap.GetKeyAt(i) + "", ToJavaMap.GetValueAt(i) + "");
        }
        return javaMap;
    }

    /**
     * Saves the response to str_filePath. Success raises _onresponse with the String that the
     * download request delivers, and failure raises the shared _onerrorresponse event.
     */
    public Hitex_Request DownloadRequest(final Object Name, String URL, final String str_filePath) {

        DownloadRequest downloadRequest = new DownloadRequest(URL, str_filePath, new Response.Listener<String>() {
            @Override
            public void onResponse(String string) {
                ba.raiseEventFromDifferentThread(Name, null, 2, EventName + "_onresponse", false, new Object[]{string});

            }
        }, getErrorListener(Name));
        setObject(downloadRequest);
        // The progress listener is attached only when a matching B4A sub exists, so no event is
        // raised per progress callback when nothing handles it. Its sender is the request object,
        // not Name.
        if (ba.subExists(EventName + "_onprogress")) {
            downloadRequest.setOnProgressListener(new Response.ProgressListener() {
                @Override
                public void onProgress(long transferredBytes, long totalSize) {
                    ba.raiseEventFromDifferentThread(downloadRequest, null, 2, EventName + "_onprogress", true, new Object[]{transferredBytes, totalSize});
                }
            });
        }
        return new Hitex_Request(getObject());
    }

    /**
     * Reaches the activity through the shared process BA. If no activity is attached,
     * activityBA.get() returns null and this throws NullPointerException.
     */
    private Activity GetActivity(BA ba) {
        return ba.sharedProcessBA.activityBA.get().activity;
    }

    /**
     * Passes MaxWidth and MaxHeight as the request's size limits and uses the current activity's
     * resources and content resolver. The delivered Android BitmapDrawable is wrapped in a B4A
     * BitmapDrawable and raised through _onimageresponse.
     */
    public Hitex_Request ImageRequest(final Object Name, String URL, int MaxWidth, int MaxHeight) {

        ImageRequest imageRequest = new ImageRequest(URL, GetActivity(ba).getResources(), GetActivity(ba).getContentResolver(), new Response.Listener<BitmapDrawable>() {
            @Override
            public void onResponse(BitmapDrawable bmpDrawable) {
                anywheresoftware.b4a.objects.drawable.BitmapDrawable bitmapDrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
                bitmapDrawable.setObject(bmpDrawable);
                ba.raiseEventFromDifferentThread(Name, null, 2, EventName + "_onimageresponse", false, new Object[]{bitmapDrawable});
            }
        }, MaxWidth, MaxHeight, null, getErrorListener(Name));
        setObject(imageRequest);
        return new Hitex_Request(getObject());
    }

    /**
     * Uses the MySingleton queue, which is separate from the requestQueue field used by the SSL
     * variants. getGetRequestQueue exposes this same singleton queue.
     */
    public void AddToRequestQueue(Hitex_Request request) {

        MySingleton.getmInstance().AddToRequestQueue(request.getObject());
    }

    public void AddToRequestQueueAcceptAllSSL(Hitex_Request request) {
        HurlStack stack = new HurlStack() {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {

                // The cast assumes an https URL. An http URL yields a plain HttpURLConnection, and
                // the cast throws ClassCastException.
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
                try {
                    final SSLContext sc = SSLContext.getInstance("TLS");
                    // the platform's trust managers check the server's certificate, for this connection only
                    sc.init(null, null, null);
                    httpsURLConnection.setSSLSocketFactory(sc.getSocketFactory());
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }

                return httpsURLConnection;
            }
        };
        // The queue is built only once. After that, this call's stack goes unused, and the request
        // travels through the existing queue even if AddToRequestQueueSSL created it with its
        // certificate stack.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ba.context, stack);
        }
        requestQueue.add(request.getObject());
    }

    /**
     * Loads a certificate from a raw resource named by PathRaw. A key store holding only that
     * certificate feeds the trust managers, so when loading succeeds the server's chain is checked
     * against that certificate alone.
     */
    public void AddToRequestQueueSSL(Hitex_Request request, String PathRaw) {
        
        // Normalises the name into a raw resource name. Spaces are removed and a trailing .crt is
        // dropped, so "my cert.crt" becomes mycert.
        String str_certName = PathRaw.replace(" ", "");
        str_certName = str_certName.trim();
        if (str_certName.endsWith(".crt")) {
            str_certName = str_certName.substring(0, str_certName.lastIndexOf(".crt"));
        } 
        
        
        final String str_certNameInter = str_certName;
        HurlStack stack = new HurlStack() {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {

                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
                try {
                    // Load the certificate from a raw resource
                    InputStream caInput = BA.applicationContext.getResources().openRawResource(BA.applicationContext.getResources().getIdentifier(str_certNameInter,
                        "raw",
                        BA.packageName));
                    
                    byte[] buf = new byte[caInput.available()];
                    caInput.read(buf);
                    BA.Log(new String(buf));
                    InputStream caInput2 = new ByteArrayInputStream(buf);
                    // The BC provider is named explicitly. If that provider is absent,
                    // NoSuchProviderException is thrown and handled by the catch below.
                    X509Certificate ca = (X509Certificate) CertificateFactory.getInstance("X.509", "BC").generateCertificate(caInput2);
                    final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // Loading with null creates an empty key store, into which the single
                    // certificate is placed as a trusted entry under one alias.
                    keyStore.load(null);
                    keyStore.setCertificateEntry("alias", ca);

                    KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
                
                    kmf.init(keyStore, null);
                    KeyManager[] keyManagers = kmf.getKeyManagers();

                    TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                    // Built from the one-certificate store, these trust managers accept only
                    // chains that anchor in that certificate.
                    tmf.init(keyStore);
                    TrustManager[] wrappedTrustManagers = tmf.getTrustManagers();

                    final SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(keyManagers, wrappedTrustManagers, null);
                    httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                    // Hostname checking is delegated to the platform default verifier through
                    // getHostnameVerifier.
                    httpsURLConnection.setHostnameVerifier(getHostnameVerifier());

                } catch (Exception e) {
                    // Any failure, including a name that resolves to no resource identifier and so
                    // makes openRawResource throw, is only printed. The connection then proceeds
                    // with its default TLS settings.
                    e.printStackTrace();
                }
                return httpsURLConnection;
            }

            
        };
        
        // Same single-creation rule as in AddToRequestQueueAcceptAllSSL: whichever SSL variant
        // runs first fixes the stack for both.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ba.context, stack);
        }
        requestQueue.add(request.getObject());
    }
    
    
    
    /**
     * Wraps the platform default verifier, logs its verdict and returns it, so the default check
     * runs twice for each hostname verified.
     */
    private HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                final HostnameVerifier hv =  HttpsURLConnection.getDefaultHostnameVerifier();
                BA.LogInfo("isVerified ? "+hv.verify(hostname, session));
                return hv.verify(hostname, session);
            }
            
        };

    }

    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[] {
            new X509TrustManager() {

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return originalTrustManager.getAcceptedIssuers();
                }

                @Override
                public void checkClientTrusted(X509Certificate[] arg0, String arg1) {
                    try {
                        if (arg0 != null && arg0.length > 0) {
                            arg0[0].checkValidity();
                        } else {
                            originalTrustManager.checkClientTrusted(arg0, arg1);
                        }
                    } catch (CertificateException e) {
                        BA.LogInfo("Check Client Trusted : "+e.toString());
                    }
                }

                @Override
                public void checkServerTrusted(X509Certificate[] arg0, String arg1) {
                    try {
                        if (arg0 != null && arg0.length > 0) {
                            arg0[0].checkValidity();
                        } else {
                            originalTrustManager.checkServerTrusted(arg0, arg1);
                        }
                    } catch (CertificateException e) {
                        BA.LogInfo("Check Server Trusted : "+e.toString());
                    }
                }
            }
        };
    }

    
    
    private SSLSocketFactory getSSLSocketFactory(String str_certName) throws CertificateException, KeyStoreException,
    IOException, NoSuchAlgorithmException, KeyManagementException, NoSuchProviderException, UnrecoverableKeyException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509", "BC");

        InputStream certificateInputStream = BA.applicationContext.getResources().openRawResource(BA.applicationContext.getResources().getIdentifier(str_certName,
                                                                                                                                                   "raw",
        BA.packageName));
        X509Certificate keystore = (X509Certificate) certificateFactory.generateCertificate(certificateInputStream);

        certificateInputStream.close();
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null);
        keyStore.setCertificateEntry("alias", keystore);

        // Create a KeyManager that is aware of the added certificate
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
        keyManagerFactory.init(keyStore, null);
        KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();

        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers, null);

        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

        return context.getSocketFactory();
    }

    
    /**
     * Wraps the MySingleton queue, the one AddToRequestQueue uses. Requests queued by the SSL
     * variants are not in it.
     */
    public Hitex_RequestQueue getGetRequestQueue() {
        return new Hitex_RequestQueue(MySingleton.getmInstance().getGetRequestQueue());
    }

    /**
     * Used by every builder. The Volley error is wrapped in objects.VolleyError and raised as
     * _onerrorresponse, with the given sender.
     */
    private Response.ErrorListener getErrorListener(final Object Name) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ba.raiseEventFromDifferentThread(Name, null, 1, EventName + "_onerrorresponse", false, new Object[]{
                    new objects.VolleyError(error)});

            }
        };
    }

    /**
     * Resolves google.com on a new single-thread executor while the calling thread waits at most
     * MillisSeconds. It returns false when the lookup fails, times out or is interrupted. For
     * example, with 2000 and a lookup that takes 5 seconds, get throws TimeoutException, ipAddr
     * stays null and the result is false.
     */
    public boolean InternetConnectionAvailable(long MillisSeconds){
        ExecutorService ex = Executors.newSingleThreadExecutor();
        boolean result = true;
        InetAddress ipAddr = null;
        try {
            Future<InetAddress> future = ex.submit(new Callable<InetAddress>() {
                @Override
                public InetAddress call() {
                    try {                    
                        return InetAddress.getByName("google.com");
                    } catch (UnknownHostException e) {
                        // Turning the lookup failure into null sends it to the false branch below,
                        // instead of surfacing as an ExecutionException.
                        return null;
                    }
                }
            });
            ipAddr = future.get(MillisSeconds, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {}          
        // Requests interruption of a lookup that is still running. A new executor is created on
        // every call, so each call shuts its own one down here.
        ex.shutdownNow();
        if (ipAddr == null || ipAddr.equals("")) {
            result = false;
        }
        return result;
        
    }


}
