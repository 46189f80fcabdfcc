/*
 * Each overridden method forwards through ProxyInterceptorCall.intercept. It passes the proxy, a
 * Method resolved once in the static block, its arguments boxed in an Object array, a default
 * result of its return type, and the interceptor field as it stands at that call. The dispatcher's
 * answer is cast back to the declared type, so what a getter returns is whatever the interceptor
 * produces. The write methods and Object's methods take the same path; only
 * $$_hibernate_set_interceptor changes the proxy's own state.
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
 * Hibernate proxy for LocationEntity: its getters and enhanced field accessors forward to the
 * interceptor set through $$_hibernate_set_interceptor, so the real entity is loaded only when one
 * is called.
 */
public class LocationEntity$HibernateProxy$V9Pv7c6X extends LocationEntity implements HibernateProxy, ProxyConfiguration {
  /**
   * Null until $$_hibernate_set_interceptor is called; each forwarding method reads it afresh at
   * every call.
   */
  private Interceptor $$_hibernate_interceptor;
  private static final Method cachedToString;
  private static final Method cachedEquals;
  private static final Method cachedHashCode;
  private static final Method cachedClone;
  private static final Method cachedGetId;
  private static final Method cachedGetLatitude;
  private static final Method cachedGetLongitude;
  private static final Method cachedGetDescription;
  private static final Method cachedReadId;
  private static final Method cachedWriteId;
  private static final Method cachedReadLatitude;
  private static final Method cachedWriteLatitude;
  private static final Method cachedReadLongitude;
  private static final Method cachedWriteLongitude;
  private static final Method cachedReadDescription;
  private static final Method cachedWriteDescription;
  private static final Method cachedWriteReplace;
  private static final Method cachedGetHibernateLazyInitializer;

  static {
    // Resolves each Method once per class load. A failed lookup escapes the static initializer, so
    // the class fails to initialize and cannot be used afterwards.
    try {
      cachedToString = Object.class.getMethod("toString");
      cachedEquals = Object.class.getMethod("equals", Object.class);
      cachedHashCode = Object.class.getMethod("hashCode");
      // getDeclaredMethod is needed because Object.clone is protected and getMethod finds only
      // public methods.
      cachedClone = Object.class.getDeclaredMethod("clone");
      cachedGetId = LocationEntity.class.getMethod("getId");
      cachedGetLatitude = LocationEntity.class.getMethod("getLatitude");
      cachedGetLongitude = LocationEntity.class.getMethod("getLongitude");
      cachedGetDescription = LocationEntity.class.getMethod("getDescription");
      cachedReadId = LocationEntity.class.getMethod("$$_hibernate_read_id");
      cachedWriteId = LocationEntity.class.getMethod("$$_hibernate_write_id", Long.class);
      cachedReadLatitude = LocationEntity.class.getMethod("$$_hibernate_read_latitude");
      // Parameter types must match exactly: double.class here and Long.class for the id. Passing
      // Double.class would throw NoSuchMethodException.
      cachedWriteLatitude = LocationEntity.class.getMethod("$$_hibernate_write_latitude", double.class);
      cachedReadLongitude = LocationEntity.class.getMethod("$$_hibernate_read_longitude");
      cachedWriteLongitude = LocationEntity.class.getMethod("$$_hibernate_write_longitude", double.class);
      cachedReadDescription = LocationEntity.class.getMethod("$$_hibernate_read_description");
      cachedWriteDescription = LocationEntity.class.getMethod("$$_hibernate_write_description", String.class);
      // Looked up on the HibernateProxy interface, which declares both of these methods.
      cachedWriteReplace = HibernateProxy.class.getMethod("writeReplace");
      cachedGetHibernateLazyInitializer = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
    } catch (Throwable thrown) {
      // rethrow never returns; the throw keyword makes this branch end abruptly, so the final
      // static fields count as definitely assigned.
      throw rethrow(thrown);
    }
  }

  protected Object clone() throws CloneNotSupportedException {
    // clone too goes to the interceptor, with no arguments and a null default.
    return intercept(this, cachedClone, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public String toString() {
    return (String)intercept(this, cachedToString, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public boolean equals(Object o) {
    // The other object travels as the only argument, and false is the default result.
    return (Boolean)intercept(this, cachedEquals, new Object[]{o}, false, this.$$_hibernate_interceptor);
  }

  public int hashCode() {
    return (Integer)intercept(this, cachedHashCode, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public Long getId() {
    return (Long)intercept(this, cachedGetId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public double getLatitude() {
    // The Double cast unboxes to double; 0.0 is the default result handed to the dispatcher.
    return (Double)intercept(this, cachedGetLatitude, new Object[0], 0.0, this.$$_hibernate_interceptor);
  }

  public double getLongitude() {
    return (Double)intercept(this, cachedGetLongitude, new Object[0], 0.0, this.$$_hibernate_interceptor);
  }

  public String getDescription() {
    return (String)intercept(this, cachedGetDescription, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public Long $$_hibernate_read_id() {
    return (Long)intercept(this, cachedReadId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_id(Long id) {
    // Write methods pass the new value and discard the dispatcher's result, as they return void.
    intercept(this, cachedWriteId, new Object[]{id}, null, this.$$_hibernate_interceptor);
  }

  public double $$_hibernate_read_latitude() {
    return (Double)intercept(this, cachedReadLatitude, new Object[0], 0.0, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_latitude(double latitude) {
    // The double is boxed into a Double when it is placed in the argument array.
    intercept(this, cachedWriteLatitude, new Object[]{latitude}, null, this.$$_hibernate_interceptor);
  }

  public double $$_hibernate_read_longitude() {
    return (Double)intercept(this, cachedReadLongitude, new Object[0], 0.0, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_longitude(double longitude) {
    intercept(this, cachedWriteLongitude, new Object[]{longitude}, null, this.$$_hibernate_interceptor);
  }

  public String $$_hibernate_read_description() {
    return (String)intercept(this, cachedReadDescription, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_description(String description) {
    intercept(this, cachedWriteDescription, new Object[]{description}, null, this.$$_hibernate_interceptor);
  }

  public Object writeReplace() {
    return intercept(this, cachedWriteReplace, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    return (LazyInitializer)intercept(this, cachedGetHibernateLazyInitializer, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(Interceptor interceptor) {
    // A plain field write that is not forwarded; the next forwarded call uses the new interceptor.
    this.$$_hibernate_interceptor = interceptor;
  }
}
