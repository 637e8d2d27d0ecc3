/*
 * Obtains a servlet context supplier from the recorder at startup and stores it in the shared
 * StartupContext under "proxykey76".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean1962634234 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        Object[] args = $quarkus$createArray();
        deploy_0(context, args);
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The recorder wraps an empty RuntimeValue, and only servletContextSupplier is called on
        // it.
        RuntimeValue recorderValue = new RuntimeValue();
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(recorderValue);
        // With no try/catch here, only unchecked exceptions can leave deploy_0, and they propagate
        // unchanged.
        Object servletContextSupplier = recorder.servletContextSupplier();
        context.putValue("proxykey76", servletContextSupplier);

    }



    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }


}
