/*
 * Describes a single default data source in a DataSourceSupport and stores the recorder's supplier
 * for it under proxykey17 in the startup context. The support object is filled in full, flags and
 * entries, before dataSourceSupportSupplier receives it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class AgroalProcessor$generateDataSourceSupportBean1786202856
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        AgroalRecorder agroalRecorder = new AgroalRecorder();
        DataSourceSupport dataSourceSupport = new DataSourceSupport();
        // Both flags are fixed to false: SSL support is not disabled, and metrics are marked
        // absent.
        dataSourceSupport.disableSslSupport = false;
        dataSourceSupport.mpMetricsPresent = false;
        HashMap<String, DataSourceSupport.Entry> entries = new HashMap<>();
        DataSourceSupport.Entry entry = new DataSourceSupport.Entry();
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "h2";
        entry.resolvedDriverClass = "org.h2.Driver";
        entry.isDefault = true;
        // The map key matches entry.dataSourceName, "<default>", which is the same name the
        // data-source supplier step passes for proxykey22.
        entries.put("<default>", entry);
        dataSourceSupport.entries = entries;
        startupContext.putValue("proxykey17", agroalRecorder.dataSourceSupportSupplier(dataSourceSupport));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
