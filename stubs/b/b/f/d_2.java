// Stand-in for the HTTP request library: performs a request with java.net and delivers the
// parsed response or the error on the main thread.
package b.b.f;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import b.b.a.e;

public final class d_2 implements Runnable {
  public final e<?> a;

  public d_2(e<?> request) {
    a = request;
  }

  @Override public void run() {
    Handler main = new Handler(Looper.getMainLooper());
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(a.a).openConnection();
      if (connection instanceof HttpsURLConnection) {
        ((HttpsURLConnection) connection).setHostnameVerifier(c.h0.k.OkHostnameVerifier.INSTANCE);
      }
      int status = connection.getResponseCode();
      if (status >= 400) throw new IOException("HTTP " + status + " for " + a.a);
      String body;
      try (InputStream in = connection.getInputStream()) {
        body = new String(in.readAllBytes(), c.h0.Util.UTF_8);
      }
      JSONObject response = new JSONObject(body);
      main.post(() -> a.x.a(response));
    } catch (Exception error) {
      main.post(() -> a.x.b(error));
    } finally {
      a_2.a().a.remove(a);
    }
  }
}
