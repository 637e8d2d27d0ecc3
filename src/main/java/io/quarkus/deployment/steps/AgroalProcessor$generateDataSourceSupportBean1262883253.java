/*
 * Builds a DataSourceSupport that describes a single datasource named "<default>", with kind h2,
 * driver org.h2.Driver and the default flag set, SSL support not disabled and metrics marked
 * absent. It then stores the supplier that AgroalRecorder makes from it in the startup context
 * under "proxykey59". deploy names the step and passes an empty parameter array to deploy_0, which
 * does all the work.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSourceSupport.Entry;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, java.lang.Object[] parameters) {
        AgroalRecorder recorder = new AgroalRecorder();
        DataSourceSupport dataSourceSupport = new DataSourceSupport();
        dataSourceSupport.disableSslSupport = false;
        dataSourceSupport.mpMetricsPresent = false;
        java.util.Map entries = new java.util.HashMap();
        DataSourceSupport.Entry entry = new DataSourceSupport.Entry();
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "h2";
        entry.resolvedDriverClass = "org.h2.Driver";
        entry.isDefault = true;
        // The map key equals entry.dataSourceName, so a lookup by the entry's own name finds it.
        entries.put("<default>", entry);
        dataSourceSupport.entries = entries;
        // Later steps read the supplier back by this key, not the DataSourceSupport object itself.
        context.putValue("proxykey59", recorder.dataSourceSupportSupplier(dataSourceSupport));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }
}
