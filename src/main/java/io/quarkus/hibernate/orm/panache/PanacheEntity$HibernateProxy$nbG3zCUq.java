/*
 * Proxies a PanacheEntity so that each overridden method is routed through the statically imported
 * intercept helper instead of running the entity's own body. Static blocks resolve every target
 * Method once, during class initialization. Each override passes this, the resolved Method, its
 * arguments as an array, a fallback value and the $$_hibernate_interceptor field to intercept,
 * then casts the result to its declared return type. The interceptor field is null until
 * $$_hibernate_set_interceptor is called, so any call made earlier passes null as the interceptor.
 */
package io.quarkus.hibernate.orm.panache;

import static org.bravotia.vehiclerouting.plugin.persistence.ProxyInterceptorCall.intercept;

public class PanacheEntity$HibernateProxy$nbG3zCUq extends io.quarkus.hibernate.orm.panache.PanacheEntity
        implements org.hibernate.proxy.HibernateProxy, org.hibernate.proxy.ProxyConfiguration {

    /**
     * This is a plain, unsynchronized field, and its only writer is $$_hibernate_set_interceptor.
     */
    private org.hibernate.proxy.ProxyConfiguration.Interceptor $$_hibernate_interceptor;

    private static final java.lang.reflect.Method persistMethod;

    static {
        // If a lookup fails, sneakyThrow rethrows the checked exception out of the static block.
        // The JVM then reports it as an ExceptionInInitializerError, and the class cannot be used.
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
            // The lookup is made on PanacheEntity rather than Object, so reflection returns the
            // most specific public toString visible from PanacheEntity.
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
            // getDeclaredMethod is needed here because Object.clone is protected, and getMethod
            // only finds public methods.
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
            // The lookup names Long.class, so it only succeeds if the write-id method takes
            // exactly a Long.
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
        // 0 is handed in as the default result; the intercept call chooses the value returned.
        // Unboxed on return, so a null from the interceptor throws NullPointerException here.
        return (Integer) intercept(this, hashCodeMethod,
                new Object[] {}, 0, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(java.lang.Object p0) {
        // The result is unboxed from Boolean, so a null from intercept throws
        // NullPointerException. false is the fallback that is handed in.
        return (Boolean) intercept(this, equalsMethod,
                new Object[] { p0 }, false, $$_hibernate_interceptor);
    }

    @Override
    protected java.lang.Object clone()
            throws CloneNotSupportedException {
        // clone declares CloneNotSupportedException, but any exception here can only come from
        // intercept.
        return intercept(this, cloneMethod,
                new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void persist() {
        // In the void methods, whatever intercept returns is discarded.
        intercept(this, persistMethod, new Object[] {}, null,
                $$_hibernate_interceptor);
    }

    public void persistAndFlush() {
        intercept(this, persistAndFlushMethod, new Object[] {},
                null, $$_hibernate_interceptor);
    }

    public void delete() {
        intercept(this, deleteMethod, new Object[] {}, null,
                $$_hibernate_interceptor);
    }

    public boolean isPersistent() {
        // The result is cast to Boolean and then unboxed, so a null result throws
        // NullPointerException.
        return (Boolean) intercept(this, isPersistentMethod,
                new Object[] {}, false, $$_hibernate_interceptor);
    }

    @Override
    public java.lang.String toString() {
        return (String) intercept(this, toStringMethod,
                new Object[] {}, null, $$_hibernate_interceptor);
    }

    public java.lang.Long getId() {
        // The fallback is null, and the Long cast accepts null, so this can return null without
        // throwing.
        return (Long) intercept(this, getIdMethod,
                new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void setId(java.lang.Long p0) {
        // The argument is wrapped in a one-element array, so a null id reaches intercept as a
        // single null element rather than as an empty array.
        intercept(this, setIdMethod, new Object[] { p0 }, null,
                $$_hibernate_interceptor);
    }

    @Override
    public java.lang.Long $$_hibernate_read_id() {
        return (Long) intercept(this, readIdMethod,
                new Object[] {}, null, $$_hibernate_interceptor);
    }

    @Override
    public void $$_hibernate_write_id(java.lang.Long p0) {
        intercept(this, writeIdMethod, new Object[] { p0 }, null,
                $$_hibernate_interceptor);
    }

    public java.lang.Object writeReplace() {
        return intercept(this, writeReplaceMethod,
                new Object[] {}, null, $$_hibernate_interceptor);
    }

    public org.hibernate.proxy.LazyInitializer getHibernateLazyInitializer() {
        // If intercept returns something other than a LazyInitializer, this cast throws
        // ClassCastException.
        return (org.hibernate.proxy.LazyInitializer) intercept(this, getHibernateLazyInitializerMethod,
                new Object[] {}, null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(org.hibernate.proxy.ProxyConfiguration.Interceptor interceptor) {
        $$_hibernate_interceptor = interceptor;
    }

    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable ex)
            throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates without
        // being wrapped. Callers write throw sneakyThrow(t) only to satisfy the compiler.
        throw (T) ex;
    }
}
