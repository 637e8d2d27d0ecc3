/*
 * Registers shutdown listeners with the shutdown recorder at startup, using the shutdown settings
 * held in the static Config.ShutdownConfig field. Both listeners are read from the startup
 * context, so the tasks that store "proxykey74" and "proxykey123" must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ShutdownConfig config = Config.ShutdownConfig;
        ShutdownRecorder recorder = new ShutdownRecorder(config);
        // Capacity 2 matches the two listeners added, and the order they are added in is the order
        // handed to setListeners.
        ArrayList listeners = new ArrayList(2);
        listeners.add(context.getValue("proxykey74"));
        listeners.add(context.getValue("proxykey123"));
        recorder.setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
