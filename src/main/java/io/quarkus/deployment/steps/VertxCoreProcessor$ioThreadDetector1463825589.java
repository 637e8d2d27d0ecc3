/*
 * Obtains a thread detector from the Vert.x core recorder at startup and stores it in the shared
 * StartupContext under "proxykey39".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // A new recorder is created on each deploy call, and this task calls only detector on it.
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        Object detector = recorder.detector();
        context.putValue("proxykey39", detector);

    }



    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }


}
