/*
 * Makes a DistanceKey whose accessors are handed to a Hibernate proxy interceptor. The fromId and
 * toId getters and setters, their read and write hooks, and equals, hashCode, toString, clone,
 * writeReplace and getHibernateLazyInitializer call ProxyInterceptorCall.intercept with a Method
 * cached in the static block. The attribute-interceptor and composite-owner methods call the
 * superclass directly, so owner links stay on this object. The interceptor is set afterwards
 * through $$_hibernate_set_interceptor and is shared by every forwarded call.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.bravotia.vehiclerouting.plugin.persistence.ProxyInterceptorCall.intercept;

import java.lang.reflect.Method;

import org.hibernate.engine.spi.CompositeOwner;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class DistanceKeyHibernateProxy extends DistanceKey implements HibernateProxy, ProxyConfiguration {
  /**
   * Null until $$_hibernate_set_interceptor runs, and read again on each forwarded call.
   */
  private Interceptor $$_hibernate_interceptor;
  /**
   * These are resolved once at class load and passed to intercept, so calls do no reflective
   * lookup.
   */
  private static final Method cachedGetHibernateLazyInitializer;
  private static final Method cachedEquals;
  private static final Method cachedClone;
  private static final Method cachedSetToId;
  private static final Method cachedGetToId;
  private static final Method cachedReadFromId;
  private static final Method cachedToString;
  private static final Method cachedHashCode;
  private static final Method cachedWriteToId;
  private static final Method cachedGetFromId;
  private static final Method cachedWriteReplace;
  private static final Method cachedSetFromId;
  private static final Method cachedWriteFromId;
  private static final Method cachedReadToId;

  static {
    // The package-private getters and setters, and the protected Object.clone, need
    // getDeclaredMethod because getMethod sees only public members. Those four accessors must
    // therefore be declared on DistanceKey itself.
    try {
      cachedGetHibernateLazyInitializer = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      cachedEquals = DistanceKey.class.getMethod("equals", Object.class);
      cachedClone = Object.class.getDeclaredMethod("clone");
      cachedSetToId = DistanceKey.class.getDeclaredMethod("setToId", Long.class);
      cachedGetToId = DistanceKey.class.getDeclaredMethod("getToId");
      cachedReadFromId = DistanceKey.class.getMethod("$$_hibernate_read_fromId");
      cachedToString = Object.class.getMethod("toString");
      cachedHashCode = DistanceKey.class.getMethod("hashCode");
      cachedWriteToId = DistanceKey.class.getMethod("$$_hibernate_write_toId", Long.class);
      cachedGetFromId = DistanceKey.class.getDeclaredMethod("getFromId");
      cachedWriteReplace = HibernateProxy.class.getMethod("writeReplace");
      cachedSetFromId = DistanceKey.class.getDeclaredMethod("setFromId", Long.class);
      cachedWriteFromId = DistanceKey.class.getMethod("$$_hibernate_write_fromId", Long.class);
      cachedReadToId = DistanceKey.class.getMethod("$$_hibernate_read_toId");
    } catch (Throwable thrown) {
      // A missing member fails class initialization, with the throwable rethrown unchecked. The
      // throw lets the compiler accept the final fields as definitely assigned.
      throw rethrow(thrown);
    }
  }

  protected Object clone() throws CloneNotSupportedException {
    return intercept(this, cachedClone, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public String toString() {
    return (String)intercept(this, cachedToString, new Object[0], null, this.$$_hibernate_interceptor);
  }

  Long getFromId() {
    // Forwards with an empty argument array and a null fallback. The cast expects intercept to
    // return a Long or null.
    return (Long)intercept(this, cachedGetFromId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  void setFromId(Long fromId) {
    // The boxed fromId, null included, is passed as the only element of the argument array. The
    // return value of intercept is ignored.
    intercept(this, cachedSetFromId, new Object[]{fromId}, null, this.$$_hibernate_interceptor);
  }

  Long getToId() {
    return (Long)intercept(this, cachedGetToId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  void setToId(Long toId) {
    intercept(this, cachedSetToId, new Object[]{toId}, null, this.$$_hibernate_interceptor);
  }

  public boolean equals(Object o) {
    // The fallback here is false, and 0 in hashCode, because these two are the only forwarded
    // methods that return primitives.
    return (Boolean)intercept(this, cachedEquals, new Object[]{o}, false, this.$$_hibernate_interceptor);
  }

  public int hashCode() {
    return (Integer)intercept(this, cachedHashCode, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
    // This method and the three after it skip the interceptor. The attribute interceptor and the
    // composite-owner links are kept in this object's inherited state.
    return super.$$_hibernate_getInterceptor();
  }

  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
    super.$$_hibernate_setInterceptor(interceptor);
  }

  public void $$_hibernate_setOwner(String name, CompositeOwner owner) {
    super.$$_hibernate_setOwner(name, owner);
  }

  public void $$_hibernate_clearOwner(String name) {
    super.$$_hibernate_clearOwner(name);
  }

  public Long $$_hibernate_read_fromId() {
    // The read and write hooks are forwarded too, so calling them directly goes through the
    // interceptor instead of the inherited hook.
    return (Long)intercept(this, cachedReadFromId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_fromId(Long fromId) {
    intercept(this, cachedWriteFromId, new Object[]{fromId}, null, this.$$_hibernate_interceptor);
  }

  public Long $$_hibernate_read_toId() {
    return (Long)intercept(this, cachedReadToId, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_toId(Long toId) {
    intercept(this, cachedWriteToId, new Object[]{toId}, null, this.$$_hibernate_interceptor);
  }

  public Object writeReplace() {
    return intercept(this, cachedWriteReplace, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    return (LazyInitializer)intercept(this, cachedGetHibernateLazyInitializer, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(Interceptor interceptor) {
    // Must be called before the forwarded methods are used; until then, they pass null as the
    // interceptor.
    this.$$_hibernate_interceptor = interceptor;
  }

  public DistanceKeyHibernateProxy() {
  }

  public DistanceKeyHibernateProxy(long fromId, long toId) {
    // Takes primitive longs and passes them to the superclass constructor. The interceptor field
    // is still null after this constructor runs.
    super(fromId, toId);
  }

  // Rethrows any throwable without declaring it, so it can escape the static initializer.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException where it is called, so the checked exception needs no
    // declaration. The method never returns normally.
    throw (T) thrown;
  }
}
