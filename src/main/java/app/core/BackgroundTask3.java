/*
 * Thread that runs one of three jobs, chosen by the constructor used and held in size and value.
 * With a SimpleDecoder it runs the decoder through SimpleDecoderAccess on a thread named for
 * ExoPlayer. With a map it appends every entry as a query parameter to a fixed gen_204 URL and
 * sends one HTTP request. With an AbstractAlarmService it wraps the service weakly in a
 * ComponentHub and inspects the shared alarms list.
 */
package app.core;

import android.net.Uri;

import com.alvatix.base.alarm.AbstractAlarmService;

import androidx.media3.decoder.SimpleDecoder;
import androidx.media3.decoder.SimpleDecoderAccess;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackgroundTask3 extends Thread {

    /**
     * Branch selector read by run: 0 for the decoder, 1 for the parameter map, 2 for the alarm
     * service; only the constructors set it.
     */
    public final int size;
    /**
     * Payload for the chosen branch; run casts it without checking, so its runtime type must match
     * size.
     */
    public final Object value;

    public BackgroundTask3(SimpleDecoder simpleDecoder) {
        super("ExoPlayer:SimpleDecoder");
        this.size = 0;
        this.value = simpleDecoder;
    }

    @Override
    public final void run() {
        // The default branch serves any size other than 0 or 1; the constructors only ever produce
        // 2 there.
        switch (this.size) {
            case 0:
                SimpleDecoderAccess.run((SimpleDecoder) this.value);
                break;
            case 1:
                Map map = (Map) this.value;
                // Each key becomes a query parameter with its value; values are cast to String, so
                // the map must hold only String values.
                Uri.Builder builderBuildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                for (String str : (Set<String>) map.keySet()) {
                    builderBuildUpon.appendQueryParameter(str, (String) map.get(str));
                }
                String string = builderBuildUpon.build().toString();
                // Failures while opening or reading the connection (IndexOutOfBoundsException,
                // IOException, other runtime exceptions) are all caught, so a failed request ends
                // the thread quietly.
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(string).openConnection();
                    try {
                        // getResponseCode sends the request; the finally below disconnects
                        // whatever the outcome.
                        int responseCode = httpURLConnection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            new StringBuilder(string.length() + 65);
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e) {
                    String message = e.getMessage();
                    new StringBuilder(string.length() + 32 + String.valueOf(message).length());
                } catch (IOException | RuntimeException e2) {
                    String message2 = e2.getMessage();
                    new StringBuilder(string.length() + 27 + String.valueOf(message2).length());
                }
                break;
            default:
                AbstractAlarmService service = (AbstractAlarmService) this.value;
                List list = AbstractAlarmService.alarms;
                ComponentHub componentHub = new ComponentHub(0, 0);
                // The hub holds the service only through a WeakReference, so it does not keep the
                // service alive.
                componentHub.delegate = new WeakReference(service);
                Iterator it = AbstractAlarmService.alarms.iterator();
                if (it.hasNext()) {
                    Intrinsics.checkNotNull(it.next());
                    throw null;
                }
                break;
        }
    }

    /**
     * Selects branch 2; unlike the decoder constructor, the thread keeps its default name.
     */
    public BackgroundTask3(AbstractAlarmService abstractAlarmService) {
        super();
        this.size = 2;
        this.value = abstractAlarmService;
    }

    /**
     * Selects branch 1, the request built from the map's entries.
     */
    public BackgroundTask3(HashMap map) {
        super();
        this.size = 1;
        this.value = map;
    }
}
