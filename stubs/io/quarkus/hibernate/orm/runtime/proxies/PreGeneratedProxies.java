package io.quarkus.hibernate.orm.runtime.proxies;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the proxy table of quarkus-hibernate-orm, which runs only inside a Quarkus build:
 * entity class name to the details of the proxy class generated for it.
 */
public class PreGeneratedProxies {
    private Map<String, ProxyClassDetailsHolder> proxies;

    public Map<String, ProxyClassDetailsHolder> getProxies() {
        return proxies;
    }

    public void setProxies(Map<String, ProxyClassDetailsHolder> proxies) {
        this.proxies = proxies;
    }

    public static class ProxyClassDetailsHolder {
        private String className;
        private Set<String> proxyInterfaces;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        /**
         * This stub has no getter for these interfaces, unlike Quarkus.
         */
        public void setProxyInterfaces(Set<String> proxyInterfaces) {
            this.proxyInterfaces = proxyInterfaces;
        }
    }
}
