package mk.noureddine.newsengine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the host's part of launching the app, as a device does it. It creates the
 * manifest's application, the launcher activity, the service the application starts and the
 * activity the launcher asks for, then saves the screen on top to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The cast holds only while the manifest names MyApp as the application class.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume and makes the window visible, so the decor view
        // has a size before it is drawn.
        Activity top = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        // Only the first service the app started is run, with no flags and start id 1.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null)
            Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);

        // The permission request goes to the system's own screen, which is not part of this app.
        Activity main = top;
        // This follows only activities that main started. An intent with no component, such as a
        // request for a system screen, is skipped.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; )
            if (next.getComponent() != null)
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
        // Idling runs posted work so the saved screen shows its settled state.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View screen = top.getWindow().getDecorView();
        // The size comes from the laid-out decor view: 360x640 dp at xhdpi (2x) gives 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist under the
        // working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: " + top.getClass().getSimpleName() + " on screen, saved target/screen.png");
    }
}
