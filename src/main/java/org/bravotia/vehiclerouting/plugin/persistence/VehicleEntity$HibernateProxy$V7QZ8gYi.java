/*
 * Stands in for a VehicleEntity. Every getter, enhanced read and write method, Object method and
 * HibernateProxy method calls ProxyInterceptorCall.intercept. Each call passes the proxy, a Method
 * cached at class load, the call's arguments and a default result of the return type. Only
 * $$_hibernate_set_interceptor bypasses that path; it sets the interceptor that every later call
 * passes along. The proxy itself reads no field inherited from VehicleEntity.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.bravotia.vehiclerouting.plugin.persistence.ProxyInterceptorCall.intercept;
import static org.bravotia.vehiclerouting.plugin.persistence.ProxyInterceptorCall.rethrow;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;

/**
 * Hibernate proxy for VehicleEntity: its getters and enhanced field accessors forward to the
 * interceptor set through $$_hibernate_set_interceptor, so the real entity is loaded only when one
 * is called.
 */
public class VehicleEntity$HibernateProxy$V7QZ8gYi extends VehicleEntity implements HibernateProxy, ProxyConfiguration {
  /**
   * Set from outside; calls made before it is set pass null to the dispatcher.
   */
  private Interceptor $$_hibernate_interceptor;
  private static final Method cachedToString;
  private static final Method cachedEquals;
  private static final Method cachedHashCode;
  private static final Method cachedClone;
  private static final Method cachedGetId;
  private static final Method cachedGetName;
  private static final Method cachedGetCapacity;
  private static final Method cachedReadId;
  private static final Method cachedWriteId;
  private static final Method cachedReadName;
  private static final Method cachedWriteName;
  private static final Method cachedReadCapacity;
  private static final Method cachedWriteCapacity;
  private static final Method cachedWriteReplace;
  private static final Method cachedGetHibernateLazyInitializer;

  static {
    // If any lookup fails, initialization of the class fails, and the JVM refuses any later use of
    // it.
    try {
      cachedToString = Object.class.getMethod("toString");
      cachedEquals = Object.class.getMethod("equals", Object.class);
      cachedHashCode = Object.class.getMethod("hashCode");
      // A declared lookup, since clone is protected on Object.
      cachedClone = Object.class.getDeclaredMethod("clone");
      cachedGetId = VehicleEntity.class.getMethod("getId");
      cachedGetName = VehicleEntity.class.getMethod("getName");
      cachedGetCapacity = VehicleEntity.class.getMethod("getCapacity");
      cachedReadId = VehicleEntity.class.getMethod("$$_hibernate_read_id");
      cachedWriteId = VehicleEntity.class.getMethod("$$_hibernate_write_id", Long.class);
      cachedReadName = VehicleEntity.class.getMethod("$$_hibernate_read_name");
      cachedWriteName = VehicleEntity.class.getMethod("$$_hibernate_write_name", String.class);
      cachedReadCapacity = VehicleEntity.class.getMethod("$$_hibernate_read_capacity");
      // int.class, not Integer.class, matches the write method's primitive parameter.
      cachedWriteCapacity = VehicleEntity.class.getMethod("$$_hibernate_write_capacity", int.class);
      cachedWriteReplace = HibernateProxy.class.getMethod("writeReplace");
      cachedGetHibernateLazyInitializer = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
    } catch (Throwable thrown) {
      // Thrown rather than returned, so the compiler treats the final fields as assigned on every
      // path.
      throw rethrow(thrown);
    }
  }

  protected Object clone() throws CloneNotSupportedException {
    return intercept(this, cachedClone, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public String toString() {
    return (String)intercept(this, cachedToString, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public boolean equals(Object o) {
    // Default false for equals; the result is unboxed from Boolean.
    return (Boolean)intercept(this, cachedEquals, new Object[]{o}, false, this.$$_hibernate_interceptor);
  }

  public int hashCode() {
    // Default 0 for hashCode, unboxed from Integer.
    return (Integer)intercept(this, cachedHashCode, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public Long getId() {
    return (Long)intercept(this, cachedGetId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public String getName() {
    return (String)intercept(this, cachedGetName, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public int getCapacity() {
    // The literal 0 autoboxes to an Integer, matching the cast; the returned Integer is unboxed
    // into the int capacity.
    return (Integer)intercept(this, cachedGetCapacity, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public Long $$_hibernate_read_id() {
    return (Long)intercept(this, cachedReadId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_id(Long id) {
    intercept(this, cachedWriteId, new Object[]{id}, null, this.$$_hibernate_interceptor);
  }

  public String $$_hibernate_read_name() {
    return (String)intercept(this, cachedReadName, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_name(String name) {
    intercept(this, cachedWriteName, new Object[]{name}, null, this.$$_hibernate_interceptor);
  }

  public int $$_hibernate_read_capacity() {
    return (Integer)intercept(this, cachedReadCapacity, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_capacity(int capacity) {
    // capacity is boxed to Integer in the argument array, and the dispatcher's result is dropped.
    intercept(this, cachedWriteCapacity, new Object[]{capacity}, null, this.$$_hibernate_interceptor);
  }

  public Object writeReplace() {
    return intercept(this, cachedWriteReplace, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    // Answered by the interceptor like every other call; the proxy keeps no initializer of its
    // own.
    return (LazyInitializer)intercept(this, cachedGetHibernateLazyInitializer, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(Interceptor interceptor) {
    // Not forwarded: stores the interceptor for the next forwarded call.
    this.$$_hibernate_interceptor = interceptor;
  }
}
