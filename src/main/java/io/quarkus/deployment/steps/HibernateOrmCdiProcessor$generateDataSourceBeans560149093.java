/*
 * Describes, for six entity classes, which proxy class and interfaces Hibernate ORM should use. It
 * then builds a HibernateOrmRecorder over that description and stores suppliers for the
 * "<default>" session factory and session under proxykey63 and proxykey66. Each map entry pairs an
 * entity class name with a ProxyClassDetailsHolder whose interface set holds only
 * org.hibernate.proxy.HibernateProxy. Every holder is put into the map before setProxies runs and
 * before the recorder is built, so the recorder receives the complete set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.TreeSet;

public class HibernateOrmCdiProcessor$generateDataSourceBeans560149093
        implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        PreGeneratedProxies preGeneratedProxies = new PreGeneratedProxies();
        // The raw map is keyed by entity class name, and each value is that entity's proxy
        // details; putting the same key twice would replace the earlier holder.
        HashMap hashMap = new HashMap();
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // A TreeSet keeps the interface names sorted, so their order does not depend on the order
        // they were added in; each holder gets its own set rather than a shared one.
        TreeSet<String> proxyInterfaces = new TreeSet<>();
        proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
        proxyClassDetailsHolder.setProxyInterfaces(proxyInterfaces);
        // The proxy class name is used as it stands and must name a class that exists.
        proxyClassDetailsHolder.setClassName("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntityHibernateProxy");
        // Key and proxy class name differ only in their suffixes; both strings are taken exactly
        // as written.
        hashMap.put("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity", proxyClassDetailsHolder);
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder2 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxyInterfaces2 = new TreeSet<>();
        proxyInterfaces2.add("org.hibernate.proxy.HibernateProxy");
        proxyClassDetailsHolder2.setProxyInterfaces(proxyInterfaces2);
        proxyClassDetailsHolder2.setClassName("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity$HibernateProxy$V9Pv7c6X");
        hashMap.put("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity", proxyClassDetailsHolder2);
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder3 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxyInterfaces3 = new TreeSet<>();
        proxyInterfaces3.add("org.hibernate.proxy.HibernateProxy");
        proxyClassDetailsHolder3.setProxyInterfaces(proxyInterfaces3);
        proxyClassDetailsHolder3.setClassName("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity$HibernateProxy$V7QZ8gYi");
        hashMap.put("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity", proxyClassDetailsHolder3);
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder4 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxyInterfaces4 = new TreeSet<>();
        proxyInterfaces4.add("org.hibernate.proxy.HibernateProxy");
        proxyClassDetailsHolder4.setProxyInterfaces(proxyInterfaces4);
        proxyClassDetailsHolder4.setClassName("org.bravotia.vehiclerouting.plugin.persistence.DistanceKeyHibernateProxy");
        hashMap.put("org.bravotia.vehiclerouting.plugin.persistence.DistanceKey", proxyClassDetailsHolder4);
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder5 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxyInterfaces5 = new TreeSet<>();
        proxyInterfaces5.add("org.hibernate.proxy.HibernateProxy");
        proxyClassDetailsHolder5.setProxyInterfaces(proxyInterfaces5);
        proxyClassDetailsHolder5.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$GioxQTJC");
        // The last two entries cover the Panache base classes, and they are keyed by their own
        // class names just like the entities above.
        hashMap.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", proxyClassDetailsHolder5);
        PreGeneratedProxies.ProxyClassDetailsHolder proxyClassDetailsHolder6 = new PreGeneratedProxies.ProxyClassDetailsHolder();
        TreeSet<String> proxyInterfaces6 = new TreeSet<>();
        proxyInterfaces6.add("org.hibernate.proxy.HibernateProxy");
        proxyClassDetailsHolder6.setProxyInterfaces(proxyInterfaces6);
        proxyClassDetailsHolder6.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$nbG3zCUq");
        hashMap.put("io.quarkus.hibernate.orm.panache.PanacheEntity", proxyClassDetailsHolder6);
        // setProxies is called only after all six holders are in the map.
        preGeneratedProxies.setProxies(hashMap);
        // The recorder takes the proxies in its constructor, so both suppliers below are created
        // from this one description.
        HibernateOrmRecorder hibernateOrmRecorder = new HibernateOrmRecorder(preGeneratedProxies);
        // The "<default>" name here is the same one the Agroal steps use for the data source.
        startupContext.putValue("proxykey63", hibernateOrmRecorder.sessionFactorySupplier("<default>"));
        startupContext.putValue("proxykey66", hibernateOrmRecorder.sessionSupplier("<default>"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
