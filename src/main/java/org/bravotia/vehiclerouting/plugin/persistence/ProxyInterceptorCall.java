package org.bravotia.vehiclerouting.plugin.persistence;

import java.lang.reflect.Method;

import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

/**
 * The Hibernate proxies' call of the interceptor dispatcher: what it throws is rethrown unchanged,
 * as the methods the proxies override declare no Throwable.
 */
public final class ProxyInterceptorCall {
  private ProxyInterceptorCall() {
  }

  /**
   * The arguments and zero result reach the dispatcher as given.
   */
  public static Object intercept(Object proxy, Method method, Object[] args, Object result, Interceptor interceptor) {
    try {
      return InterceptorDispatcher.intercept(proxy, method, args, result, interceptor);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the throwable leaves unchanged, checked ones included. The method
    // never returns. Its return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
