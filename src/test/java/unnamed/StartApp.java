/*
 * Runs the app in the order the system would: set up the main activity, read the service intent it
 * started, then create and bind that service from its own class name. After a second of looper
 * time, the decor view is measured and laid out at a fixed 480 by 800 and drawn into a bitmap
 * saved as PNG. Every text and content description is then printed.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartelor.sleepnoise.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the system does (the launcher's activity, then the service it asks for) and writes its window to
 * target/screen.png (run: mvn test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The system's part: create and bind the service named by the app's own request.
        Intent request = shadowOf(activity).getNextStartedService();
        System.out.println("service requested by the app: " + request);
        // The class comes from the request's component, so the test follows whichever service the
        // app asks for; with no request, getNextStartedService gives null and this line throws.
        Robolectric.buildService(Class.forName(request.getComponent().getClassName()).asSubclass(Service.class), request).create().bind();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // Exact measure specs fix the size regardless of the emulated display before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening fails if target does not
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    /**
     * Pre-order walk: a view's text, then its label, then its children in order.
     */
    static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("screen text: " + ((TextView) view).getText());
        }
        if (view.getContentDescription() != null) {
            System.out.println("screen label: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
