package io.quarkus.hibernate.orm.panache;

/**
 * Lazy-loading proxy for PanacheEntity: every overridden method hands its call to the Hibernate
 * interceptor set through $$_hibernate_set_interceptor.
 */
public class PanacheEntity$HibernateProxy$nbG3zCUq extends io.quarkus.hibernate.orm.panache.PanacheEntity
        implements org.hibernate.proxy.HibernateProxy, org.hibernate.proxy.ProxyConfiguration {

    /**
     * Stays null until the set method runs; the dispatcher receives whatever is here, null
     * included.
     */
    private org.hibernate.proxy.ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    /**
     * Each Method is resolved once at class load; if a lookup fails, the original checked
     * exception is rethrown and the class fails to initialise.
     */
    private static final java.lang.reflect.Method persistMethod;

    static {
        try {
            persistMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persist");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;

    static {
        try {
            getHibernateLazyInitializerMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("getHibernateLazyInitializer");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method toStringMethod;

    static {
        try {
            toStringMethod = io.quarkus.hibernate.orm.panache.PanacheEntity.class.getMethod("toString");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method equalsMethod;

    static {
        try {
            equalsMethod = java.lang.Object.class.getMethod("equals", java.lang.Object.class);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method getIdMethod;

    static {
        try {
            getIdMethod = io.quarkus.hibernate.orm.panache.PanacheEntity.class.getMethod("getId");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method cloneMethod;

    static {
        try {
            // getDeclaredMethod because clone is protected on Object and getMethod finds only
            // public members.
            cloneMethod = java.lang.Object.class.getDeclaredMethod("clone");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method hashCodeMethod;

    static {
        try {
            hashCodeMethod = java.lang.Object.class.getMethod("hashCode");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method isPersistentMethod;

    static {
        try {
            isPersistentMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("isPersistent");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method writeIdMethod;

    static {
        try {
            // Looked up with a Long parameter to match the override below, so the interceptor gets
            // the exact signature it dispatches on.
            writeIdMethod = io.quarkus.hibernate.orm.panache.PanacheEntity.class.getMethod("$$_hibernate_write_id",
                    java.lang.Long.class);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method setIdMethod;

    static {
        try {
            setIdMethod = io.quarkus.hibernate.orm.panache.PanacheEntity.class.getMethod("setId", java.lang.Long.class);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method persistAndFlushMethod;

    static {
        try {
            persistAndFlushMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("persistAndFlush");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method readIdMethod;

    static {
        try {
            readIdMethod = io.quarkus.hibernate.orm.panache.PanacheEntity.class.getMethod("$$_hibernate_read_id");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method writeReplaceMethod;

    static {
        try {
            writeReplaceMethod = org.hibernate.proxy.HibernateProxy.class.getMethod("writeReplace");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final java.lang.reflect.Method deleteMethod;

    static {
        try {
            deleteMethod = io.quarkus.hibernate.orm.panache.PanacheEntityBase.class.getMethod("delete");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // 0 is handed in as the default result; the intercept call chooses the value returned.
        Integer tmp = ((java.lang.Integer) (intercept(this, hashCodeMethod,
                new Object[] {}, java.lang.Integer.valueOf(result), $$_hibernate_interceptor)));
        // Unboxed on return, so a null from the interceptor throws NullPointerException here.
        return tmp;
    }

    @Override
    public boolean equals(java.lang.Object p0) {
        boolean result = false;
        Boolean tmp = ((java.lang.Boolean) (intercept(this, equalsMethod,
                new Object[] { p0 }, java.lang.Boolean.valueOf(result), $$_hibernate_interceptor)));
        // Unboxed on return, so a null from the interceptor throws NullPointerException here.
        return tmp;
    }

    @Override
    protected java.lang.Object clone()
            throws CloneNotSupportedException {
        Object result = null;
        Object tmp = ((java.lang.Object) (intercept(this, cloneMethod,
                new Object[] {}, result, $$_hibernate_interceptor)));
        return tmp;
    }

    /**
     * Persistence operations go through the interceptor as well, so they act on the target entity,
     * not on this proxy's own fields.
     */
    public void persist() {
        Object result = null;
        intercept(this, persistMethod, new Object[] {}, result,
                $$_hibernate_interceptor);
    }

    public void persistAndFlush() {
        Object result = null;
        intercept(this, persistAndFlushMethod, new Object[] {},
                result, $$_hibernate_interceptor);
    }

    public void delete() {
        Object result = null;
        intercept(this, deleteMethod, new Object[] {}, result,
                $$_hibernate_interceptor);
    }

    public boolean isPersistent() {
        boolean result = false;
        Boolean tmp = ((java.lang.Boolean) (intercept(this, isPersistentMethod,
                new Object[] {}, java.lang.Boolean.valueOf(result), $$_hibernate_interceptor)));
        // Unboxed on return; a null result throws NullPointerException.
        return tmp;
    }

    @Override
    public java.lang.String toString() {
        String result = null;
        String tmp = ((java.lang.String) (intercept(this, toStringMethod,
                new Object[] {}, result, $$_hibernate_interceptor)));
        return tmp;
    }

    /**
     * Goes through the interceptor like every other method.
     */
    public java.lang.Long getId() {
        Long result = null;
        Long tmp = ((java.lang.Long) (intercept(this, getIdMethod,
                new Object[] {}, result, $$_hibernate_interceptor)));
        return tmp;
    }

    public void setId(java.lang.Long p0) {
        Object result = null;
        intercept(this, setIdMethod, new Object[] { p0 }, result,
                $$_hibernate_interceptor);
    }

    @Override
    public java.lang.Long $$_hibernate_read_id() {
        Long result = null;
        Long tmp = ((java.lang.Long) (intercept(this, readIdMethod,
                new Object[] {}, result, $$_hibernate_interceptor)));
        return tmp;
    }

    @Override
    public void $$_hibernate_write_id(java.lang.Long p0) {
        Object result = null;
        intercept(this, writeIdMethod, new Object[] { p0 }, result,
                $$_hibernate_interceptor);
    }

    /**
     * Routed so that serialising the proxy writes whatever object the interceptor supplies in its
     * place.
     */
    public java.lang.Object writeReplace() {
        Object result = null;
        Object tmp = ((java.lang.Object) (intercept(this, writeReplaceMethod,
                new Object[] {}, result, $$_hibernate_interceptor)));
        return tmp;
    }

    /**
     * Even this accessor goes through the interceptor; the proxy keeps no initializer of its own.
     */
    public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer() {
        Object result = null;
        org.hibernate.proxy.LazyInitializer tmp = ((org.hibernate.proxy.LazyInitializer) (intercept(this, getHibernateLazyInitializerMethod,
                new Object[] {}, result, $$_hibernate_interceptor)));
        return tmp;
    }

    /**
     * Must run before any other method is called here, or the dispatcher is handed a null
     * interceptor.
     */
    public void $$_hibernate_set_interceptor(org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    /**
     * Calls the dispatcher, rethrowing what it throws unchanged, as the methods above declare no
     * Throwable.
     */
    private static java.lang.Object intercept(java.lang.Object proxy, java.lang.reflect.Method method,
            java.lang.Object[] args, java.lang.Object result, org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor) {
        try {
            return org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, args, result, interceptor);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Generic cast lets a checked exception leave a static initialiser without being declared or
     * wrapped; the return type exists only so callers can write throw.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable ex)
            throws T {
        throw (T) ex;
    }
}
