/*
 * Makes a DistanceEntity whose calls are handed to a Hibernate proxy interceptor. The getters, the
 * key and distance read and write hooks, and equals, hashCode, toString, clone, writeReplace and
 * getHibernateLazyInitializer all call ProxyInterceptorCall.intercept. Each call passes this
 * object, a Method resolved once in the static block, the arguments, a fallback value and the
 * interceptor field. The ManagedEntity, dirty-tracking and collection-tracker methods call the
 * superclass directly, so they work on the proxy's own inherited state. The interceptor is set
 * after construction through $$_hibernate_set_interceptor and is read by every forwarded call.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import static org.bravotia.vehiclerouting.plugin.persistence.ProxyInterceptorCall.intercept;

import java.lang.reflect.Method;

import org.hibernate.bytecode.enhance.spi.CollectionTracker;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.engine.spi.ManagedEntity;
import org.hibernate.engine.spi.PersistentAttributeInterceptor;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class DistanceEntityHibernateProxy extends DistanceEntity implements HibernateProxy, ProxyConfiguration {
  /**
   * Null until $$_hibernate_set_interceptor runs. Each forwarded method reads it when called, so
   * setting it later affects later calls.
   */
  private Interceptor $$_hibernate_interceptor;
  /**
   * There is one Method per forwarded member. Each is looked up once when the class loads, so no
   * call repeats the reflective lookup, and each is passed to intercept with the call's arguments.
   */
  private static final Method cachedReadKey;
  private static final Method cachedToString;
  private static final Method cachedGetDistance;
  private static final Method cachedGetHibernateLazyInitializer;
  private static final Method cachedGetKey;
  private static final Method cachedHashCode;
  private static final Method cachedWriteKey;
  private static final Method cachedReadDistance;
  private static final Method cachedWriteReplace;
  private static final Method cachedClone;
  private static final Method cachedEquals;
  private static final Method cachedWriteDistance;

  static {
    // getDistance, getKey and Object.clone use getDeclaredMethod because they are not public and
    // getMethod finds only public members. This also means those two getters must be declared on
    // DistanceEntity itself, not inherited.
    try {
      cachedReadKey = DistanceEntity.class.getMethod("$$_hibernate_read_key");
      cachedToString = Object.class.getMethod("toString");
      cachedGetDistance = DistanceEntity.class.getDeclaredMethod("getDistance");
      cachedGetHibernateLazyInitializer = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      cachedGetKey = DistanceEntity.class.getDeclaredMethod("getKey");
      cachedHashCode = DistanceEntity.class.getMethod("hashCode");
      cachedWriteKey = DistanceEntity.class.getMethod("$$_hibernate_write_key", DistanceKey.class);
      cachedReadDistance = DistanceEntity.class.getMethod("$$_hibernate_read_distance");
      cachedWriteReplace = HibernateProxy.class.getMethod("writeReplace");
      cachedClone = Object.class.getDeclaredMethod("clone");
      cachedEquals = DistanceEntity.class.getMethod("equals", Object.class);
      cachedWriteDistance = DistanceEntity.class.getMethod("$$_hibernate_write_distance", Long.class);
    } catch (Throwable thrown) {
      // A failed lookup, such as a renamed member, is rethrown unchecked, so class initialization
      // fails instead of leaving a final field unset. Writing throw lets the compiler treat this
      // branch as exiting, which the final fields need for definite assignment.
      throw rethrow(thrown);
    }
  }

  protected Object clone() throws CloneNotSupportedException {
    // Methods with no arguments pass a new empty array. The fourth argument is null for every
    // method here whose return type is a reference type or void.
    return intercept(this, cachedClone, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public String toString() {
    return (String)intercept(this, cachedToString, new Object[0], null, this.$$_hibernate_interceptor);
  }

  DistanceKey getKey() {
    return (DistanceKey)intercept(this, cachedGetKey, new Object[0], null, this.$$_hibernate_interceptor);
  }

  Long getDistance() {
    return (Long)intercept(this, cachedGetDistance, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public boolean equals(Object o) {
    // equals and hashCode are the only forwarded methods with a primitive return type. They pass
    // false and 0 as the fourth argument instead of null, and the cast unboxes the result.
    return (Boolean)intercept(this, cachedEquals, new Object[]{o}, false, this.$$_hibernate_interceptor);
  }

  public int hashCode() {
    return (Integer)intercept(this, cachedHashCode, new Object[0], 0, this.$$_hibernate_interceptor);
  }

  public Object $$_hibernate_getEntityInstance() {
    // From here down to $$_hibernate_getCollectionTracker, the methods skip the interceptor and
    // use the proxy's own inherited fields. So entity-entry links, neighbour links and dirty
    // attributes are kept on this object.
    return super.$$_hibernate_getEntityInstance();
  }

  public EntityEntry $$_hibernate_getEntityEntry() {
    return super.$$_hibernate_getEntityEntry();
  }

  public void $$_hibernate_setEntityEntry(EntityEntry entry) {
    super.$$_hibernate_setEntityEntry(entry);
  }

  public ManagedEntity $$_hibernate_getPreviousManagedEntity() {
    return super.$$_hibernate_getPreviousManagedEntity();
  }

  public void $$_hibernate_setPreviousManagedEntity(ManagedEntity entity) {
    super.$$_hibernate_setPreviousManagedEntity(entity);
  }

  public ManagedEntity $$_hibernate_getNextManagedEntity() {
    return super.$$_hibernate_getNextManagedEntity();
  }

  public void $$_hibernate_setNextManagedEntity(ManagedEntity entity) {
    super.$$_hibernate_setNextManagedEntity(entity);
  }

  public PersistentAttributeInterceptor $$_hibernate_getInterceptor() {
    return super.$$_hibernate_getInterceptor();
  }

  public void $$_hibernate_setInterceptor(PersistentAttributeInterceptor interceptor) {
    super.$$_hibernate_setInterceptor(interceptor);
  }

  public void $$_hibernate_trackChange(String name) {
    super.$$_hibernate_trackChange(name);
  }

  public String[] $$_hibernate_getDirtyAttributes() {
    return super.$$_hibernate_getDirtyAttributes();
  }

  public boolean $$_hibernate_hasDirtyAttributes() {
    return super.$$_hibernate_hasDirtyAttributes();
  }

  public void $$_hibernate_clearDirtyAttributes() {
    super.$$_hibernate_clearDirtyAttributes();
  }

  public void $$_hibernate_suspendDirtyTracking(boolean suspend) {
    super.$$_hibernate_suspendDirtyTracking(suspend);
  }

  public CollectionTracker $$_hibernate_getCollectionTracker() {
    return super.$$_hibernate_getCollectionTracker();
  }

  public DistanceKey $$_hibernate_read_key() {
    // The field hooks are forwarded like the getters. A direct $$_hibernate_read_key call reaches
    // the interceptor instead of running the inherited hook.
    return (DistanceKey)intercept(this, cachedReadKey, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_key(DistanceKey key) {
    // The new key is the single element of the argument array. The result of intercept is
    // discarded because the method is void.
    intercept(this, cachedWriteKey, new Object[]{key}, null, this.$$_hibernate_interceptor);
  }

  public Long $$_hibernate_read_distance() {
    return (Long)intercept(this, cachedReadDistance, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_write_distance(Long distance) {
    intercept(this, cachedWriteDistance, new Object[]{distance}, null, this.$$_hibernate_interceptor);
  }

  public Object writeReplace() {
    return intercept(this, cachedWriteReplace, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    return (LazyInitializer)intercept(this, cachedGetHibernateLazyInitializer, new Object[0], null, this.$$_hibernate_interceptor);
  }

  public void $$_hibernate_set_interceptor(Interceptor interceptor) {
    // Must be called before any forwarded method is used; until then, every forwarded method
    // passes a null interceptor.
    this.$$_hibernate_interceptor = interceptor;
  }

  public DistanceEntityHibernateProxy() {
  }

  public DistanceEntityHibernateProxy(DistanceKey key, Long distance) {
    // Passes both values to the superclass constructor. The interceptor field still starts as
    // null.
    super(key, distance);
  }

  // Rethrows any throwable without declaring it, so it can escape the static initializer.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so no checked exception has to be
    // declared. The RuntimeException return type only lets callers write throw rethrow(...); the
    // method never returns normally.
    throw (T) thrown;
  }
}
