// Stand-in for media3's posted runnables: 29 sets the notification provider, 25/23 publish extras/layout to controllers.
package unnamed;

import android.os.Bundle;

import androidx.media3.session.MediaSessionService;

public final class PostedAction implements Runnable {

    public final int kind;
    public final Object target;
    public final Object value;

    public PostedAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ((MediaSessionService) target).notificationProvider = (PlaybackNotificationProvider) value;
            return;
        }
        SessionImpl impl = (SessionImpl) target;
        if (kind == 25) {
            impl.extras = (Bundle) value;
        }
        for (ControllerInfo controller : impl.controllers) {
            if (kind == 25) {
                controller.extras = (Bundle) value;
            } else {
                controller.customLayout = (FixedList) value;
            }
            controller.onChange.invoke(controller);
        }
    }
}
