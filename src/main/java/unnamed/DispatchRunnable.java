/*
 * A Runnable that defers one of two static calls, chosen by kind. Kind 0 passes a license response
 * (code, bytes, future and format) to OfflineLicenseHelper.d. Kind 1 passes sensor registration
 * data to f0.a. Each constructor fills the fields for its kind, and run casts them back.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.applovin.impl.f0;
import com.applovin.impl.sdk.o;
import com.google.common.util.concurrent.SettableFuture;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final Object first;
    /**
     * Holds the response code for kind 0 and the int argument i for kind 1.
     */
    public final int code;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(OfflineLicenseHelper self, int responseCode, byte[] responseData, SettableFuture future, Format format) {
        this.kind = 0;
        first = self;
        code = responseCode;
        second = responseData;
        third = future;
        fourth = format;
    }

    public DispatchRunnable(f0 sensorEventHelper, SensorEventListener sensorEventListener, Sensor defaultSensor, int i, o sdk) {
        this.kind = 1;
        first = sensorEventHelper;
        second = sensorEventListener;
        third = defaultSensor;
        code = i;
        fourth = sdk;
    }

    @Override
    public void run() {
        switch(this.kind) {
            case 0: {
                Format format = (Format)this.fourth;
                OfflineLicenseHelper.d((OfflineLicenseHelper)this.first, this.code, (byte[])this.second, (SettableFuture)this.third, format);
                return;
            }

            // Reached by kind 1, the only other value the constructors set.
            default:
                f0.a((f0)this.first, ((SensorEventListener)this.second), ((Sensor)this.third), this.code, ((o)this.fourth));
                return;
        }
    }
}
