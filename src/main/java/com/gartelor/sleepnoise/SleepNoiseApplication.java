/*
 * Application entry point that creates the app-level dependency component on demand and injects it
 * once at startup.
 */
package com.gartelor.sleepnoise;

import android.app.Application;

import unnamed.ApplicationComponentFactory;
import unnamed.ApplicationComponentHolder;
import unnamed.ApplicationInjector;
import unnamed.ComponentProvider;

public final class SleepNoiseApplication extends Application implements ComponentProvider {

    public boolean injected = false;
    public final ApplicationComponentHolder componentManager = new ApplicationComponentHolder(new ApplicationComponentFactory(this));

    /**
     * The injected flag limits the component lookup to one run. super.onCreate runs on each call,
     * which is why onCreate is its caller.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) this.componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        inject();
    }
}
